/*
 * Robolectric tests that drive the app only through battery broadcasts, system-service shadows and
 * the default timezone. They read results from views, the started-activity queue and the
 * notification manager. nothingOn runs before each test and turns GPS, mobile data, Wi-Fi and
 * Bluetooth off, so every estimate starts from the same radios. chargeScreen opens the charging
 * screen the way the app does, through ChargeService reacting to a plug-in. Native graphics mode
 * makes the line bitmaps hold real pixels for the stage-line checks.
 */
package com.syvovex.batterymanager;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovex.batterymanager.Service.ChargeService;
import com.syvovex.batterymanager.Service.StopChargeService;
import com.syvovex.batterymanager.UI.ChargeActivity;
import com.syvovex.batterymanager.UI.MainActivity;
import com.syvovex.batterymanager.UI.ShowNotifyStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.TimeZone;

import static android.os.BatteryManager.BATTERY_PLUGGED_AC;
import static android.os.BatteryManager.BATTERY_PLUGGED_USB;
import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_FULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The charging screen, its two services and the battery notification.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChargeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void nothingOn() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // isMobileDataOn reads a null mobile network info as data off.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        BluetoothAdapter.getDefaultAdapter().disable();
    }

    /**
     * Fails at once if ChargeService does not start ChargeActivity for a 50 % AC charging
     * broadcast; otherwise it builds the screen from the intent that service sent.
     */
    private ChargeActivity chargeScreen() {
        Robolectric.buildService(ChargeService.class).create();
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 50);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ChargeActivity.class, started).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(ChargeActivity activity, int id) {
        // The shadow reports which drawable resource a background was created from, so stage icons
        // are compared by resource id.
        return shadowOf(((ImageView) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    private static Bitmap line(ChargeActivity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void pluggingInOpensTheChargingScreen() {
        ChargeActivity screen = chargeScreen();
        // At 50 % on AC, the remaining time is 50 % of 2000 at 1000 an hour, exactly 1 h 0 min.
        assertEquals("50%", text(screen.getWindow().getDecorView(), R.id.charge_level));
        assertEquals(app.getString(R.string.needtime_of_charging), text(screen.getWindow().getDecorView(), R.id.charge_remain_time_tv));
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.charge_remain_hour));
        assertEquals("0", text(screen.getWindow().getDecorView(), R.id.charge_remain_minute));
        // Below 80 %, the fast stage icon is lit and the continue stage icon is dark.
        assertEquals(R.drawable.charge_fast_light, background(screen, R.id.charge_fast_image));
        assertEquals(R.drawable.charge_continue_dark, background(screen, R.id.charge_continue_image));
        // The first stage line covers 50 of its 80 %, the second is not drawn yet.
        assertNotEquals(0, line(screen, R.id.charge_line_one).getPixel(848 * 50 / 80 - 5, 8));
        // 848 × 50 / 80 = 530, so on an 848-pixel-wide line the pixel at 525 is filled and the one
        // at 535 is past the edge; 0 is a transparent pixel.
        assertEquals(0, line(screen, R.id.charge_line_one).getPixel(848 * 50 / 80 + 5, 8));
        // Below 80 %, the second line's ImageView has no drawable at all, not a blank bitmap.
        assertNull(((ImageView) screen.findViewById(R.id.charge_line_two)).getDrawable());
        // Opening the charging screen also starts StopChargeService, which the unplug test relies
        // on.
        assertEquals(StopChargeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The same screen follows later broadcasts; switching the plug type to USB changes the
        // rate used for the estimate.
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_USB, 90);
        // USB: 10 % of 2000 at 500 an hour is 24 min.
        assertEquals("0", text(screen.getWindow().getDecorView(), R.id.charge_remain_hour));
        assertEquals("24", text(screen.getWindow().getDecorView(), R.id.charge_remain_minute));
        // At 90 %, the continue stage is lit and the slow stage is still dark.
        assertEquals(R.drawable.charge_continue_light, background(screen, R.id.charge_continue_image));
        assertEquals(R.drawable.charge_slow_dark, background(screen, R.id.charge_slow_image));
        // In the 80 to 100 stage, 90 % is half of 848, which is 424, so the pixel at 419 is filled
        // and the one at 429 is not.
        assertNotEquals(0, line(screen, R.id.charge_line_two).getPixel(848 / 2 - 5, 8));
        assertEquals(0, line(screen, R.id.charge_line_two).getPixel(848 / 2 + 5, 8));

        Battery.send(BATTERY_STATUS_FULL, BATTERY_PLUGGED_USB, 100);
        // The full status replaces the remaining-time label and lights the slow stage.
        assertEquals(app.getString(R.string.full), text(screen.getWindow().getDecorView(), R.id.charge_remain_time_tv));
        assertEquals(R.drawable.charge_slow_light, background(screen, R.id.charge_slow_image));

        // Both the button and a horizontal swipe lead back to the main screen.
        screen.findViewById(R.id.button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        long now = SystemClock.uptimeMillis();
        // A swipe from x 100 to x 500 at y 300, with the same down and up time.
        screen.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        screen.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 300, 0));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chargingScreenOpensOncePerPlugIn() {
        chargeScreen();
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 51);
        // Still charging at 51 % opens nothing, since the screen was already opened for this
        // plug-in.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The main screen sets the flag back, so the next plug-in opens the screen again.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clears the queue, so the assertion below sees only what the 52 % broadcast starts.
        shadowOf(app).clearNextStartedActivities();
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 52);
        assertEquals(ChargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpluggingOpensTheMainScreenOnce() {
        Robolectric.buildService(StopChargeService.class).create();
        Battery.send(BATTERY_STATUS_DISCHARGING, 0, 80);
        // The first discharging broadcast opens the main screen, and the one at 79 % does not open
        // it again.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Battery.send(BATTERY_STATUS_DISCHARGING, 0, 79);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offChargeEstimateCountsWhatIsOn() {
        // Built without the service, so the screen learns the battery state only from the
        // broadcasts below.
        ChargeActivity screen = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        Battery.send(BATTERY_STATUS_DISCHARGING, 0, 50);
        View root = screen.getWindow().getDecorView();
        assertEquals(app.getString(R.string.remain_time), text(root, R.id.charge_remain_time_tv));
        // Minutes are truncated. Using the sum shown further down, the first term alone gives 1000
        // / 0.0281481481 ≈ 35526 s, which is 9 h 52 min. Adding 0.0013 once Wi-Fi is on gives ≈
        // 33958 s, which is 9 h 25 min.
        assertEquals("9 52", text(root, R.id.charge_remain_hour) + " " + text(root, R.id.charge_remain_minute));
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // The same level is sent again because only the radios changed, and the estimate still
        // updates.
        Battery.send(BATTERY_STATUS_DISCHARGING, 0, 50);
        assertEquals("9 25", text(root, R.id.charge_remain_hour) + " " + text(root, R.id.charge_remain_minute));
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With Bluetooth and GPS also on, the sum is ≈ 0.0370481, giving ≈ 26992 s, which is 7 h
        // 29 min.
        Battery.send(BATTERY_STATUS_DISCHARGING, 0, 50);
        // 1000 / (0.0281481481 + 0.0013 + 0.0006 + 0.007) s
        assertEquals("7 29", text(root, R.id.charge_remain_hour) + " " + text(root, R.id.charge_remain_minute));
    }

    @Test
    public void chargingAgainAfterUnpluggingTakesANewBaseline() {
        ChargeActivity screen = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        TimeZone zone = TimeZone.getDefault();
        // Offsetting the default zone by 12 minus the UTC hour makes the local clock read 12, and
        // later 13, whatever the real hour, so the later broadcast never crosses midnight.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - hour)));
            Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 50);
            Battery.send(BATTERY_STATUS_DISCHARGING, 0, 50);
            // Plugged in again an hour later, as the clock of a zone an hour ahead reads.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 13 - hour)));
            Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 51);
        } finally {
            // Restored in finally so a failed send does not leave the zone changed for other
            // tests.
            TimeZone.setDefault(zone);
        }
        // AC: 49 % of 2000 at 1000 an hour is 58 min, with no capacity measured across the unplugged hour.
        View root = screen.getWindow().getDecorView();
        // 49 % of 2000 at 1000 an hour is 0.98 h, or 58.8 min, shown as 58.
        assertEquals("0 58", text(root, R.id.charge_remain_hour) + " " + text(root, R.id.charge_remain_minute));
    }

    private Notification notify(Intent battery) {
        ShowNotifyStatus.showNotifyStatus(app, battery);
        // Reads the notification posted with id 0, which is where these tests find
        // ShowNotifyStatus's output.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private String texts(Notification notification) {
        // The content view is a RemoteViews; applying it into a throwaway FrameLayout gives real
        // TextViews to read.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        return text(view, R.id.notify_status) + " / " + text(view, R.id.notify_advice);
    }

    private String texts(int status, int advice) {
        return app.getString(status) + " / " + app.getString(advice);
    }

    private static boolean sounds(Notification notification) {
        // Only the DEFAULT_SOUND bit of defaults is checked.
        return (notification.defaults & Notification.DEFAULT_SOUND) != 0;
    }

    @Test
    public void notificationFollowsTheBatteryAndOpensTheMainScreen() throws Exception {
        // The main screen's receiver calls ShowNotifyStatus, so a broadcast alone posts the
        // notification here.
        Robolectric.buildActivity(MainActivity.class).setup();
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 50);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(texts(R.string.now_is_charging, R.string.now_is_charging_advice), texts(notification));
        // Marked ongoing while charging.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        shadowOf(app).clearNextStartedActivities();
        // Sending the content PendingIntent starts the main screen.
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationBranches() {
        // notify calls ShowNotifyStatus directly, with no activity or service; results can depend
        // on earlier calls, as the full-sound check shows.
        assertEquals(texts(R.string.charge_full, R.string.charge_full_advice), texts(notify(Battery.intent(BATTERY_STATUS_FULL, BATTERY_PLUGGED_AC, 100))));
        // Charging that turns full sounds once.
        notify(Battery.intent(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 99));
        // After a charging reading, the first full reading sounds and the next full reading does
        // not.
        assertTrue(sounds(notify(Battery.intent(BATTERY_STATUS_FULL, BATTERY_PLUGGED_AC, 100))));
        assertTrue(!sounds(notify(Battery.intent(BATTERY_STATUS_FULL, BATTERY_PLUGGED_AC, 100))));
        assertEquals(texts(R.string.normal_using, R.string.normal_using_advice), texts(notify(Battery.intent(BATTERY_STATUS_DISCHARGING, 0, 80))));
        // Same status as at 80 %, but different advice at 40 %.
        assertEquals(texts(R.string.normal_using, R.string.normal_using_advice2), texts(notify(Battery.intent(BATTERY_STATUS_DISCHARGING, 0, 40))));
        // Charging wins over a low level; a hot battery wins over both, and sounds.
        assertEquals(texts(R.string.now_is_charging, R.string.now_is_charging_advice), texts(notify(Battery.intent(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 15))));
        // Battery temperature extras are in tenths of a degree Celsius, so 450 is 45.0 °C.
        Notification hot = notify(Battery.intent(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 80).putExtra("temperature", 450));
        assertEquals(texts(R.string.temperature_warning, R.string.temperature_warning_advice), texts(hot));
        assertTrue(sounds(hot));
    }

    @Test
    public void lowBatterySoundsOncePerDropAndIsArmedAgainInTheMiddleBand() {
        // One continuous scenario, where each result depends on the earlier calls: 15 sounds, then
        // 14 stays silent.
        Notification low = notify(Battery.intent(BATTERY_STATUS_DISCHARGING, 0, 15));
        assertEquals(texts(R.string.lack_of_battery, R.string.lack_of_battery_advice), texts(low));
        assertTrue(sounds(low));
        assertTrue(!sounds(notify(Battery.intent(BATTERY_STATUS_DISCHARGING, 0, 14))));
        // 60 does not re-arm the sound, so 13 after it stays silent.
        assertTrue(!sounds(notify(Battery.intent(BATTERY_STATUS_DISCHARGING, 0, 60))));
        assertTrue(!sounds(notify(Battery.intent(BATTERY_STATUS_DISCHARGING, 0, 13))));
        // 59 re-arms the sound, so it comes back at 20 %.
        notify(Battery.intent(BATTERY_STATUS_DISCHARGING, 0, 59));
        assertTrue(sounds(notify(Battery.intent(BATTERY_STATUS_DISCHARGING, 0, 20))));
    }
}
