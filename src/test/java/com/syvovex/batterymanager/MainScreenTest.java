/*
 * Opens MainActivity under Robolectric and checks how it reacts to battery broadcasts sent through
 * Battery.send: the level text and gauge, the rows written to the timing tables, and the
 * full-charge count in the "full" preferences. It also checks the ChargeService start, the rating
 * prompt on every fifth opening, the insert ad when the online config asks for it, the wifi,
 * bluetooth and location switches, and the repair animation. rows counts a table's rows through
 * its own database handle. The timing tests sleep just over a second between levels, so each pair
 * of readings is apart by a positive gap.
 */
package com.syvovex.batterymanager;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.syvovex.batterymanager.Service.ChargeService;
import com.syvovex.batterymanager.UI.ADDialog;
import com.syvovex.batterymanager.UI.MainActivity;
import com.syvovex.batterymanager.UI.View.ChargeLevelView;
import com.syvovex.batterymanager.database.DataBaseHelper;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.BatteryManager.BATTERY_PLUGGED_AC;
import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_FULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and what it joins, and the insert ad's trigger.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static MainActivity open() {
        // Each call builds a new activity and runs it through setup. The rating test counts these
        // calls as openings.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private long rows(String table) {
        SQLiteDatabase db = new DataBaseHelper(app, "mydatabase.db").getReadableDatabase();
        long rows = DatabaseUtils.queryNumEntries(db, table);
        db.close();
        return rows;
    }

    @Test
    public void mainScreenShowsTheGaugeAndThePanelAndStartsChargeService() {
        // Set to "yes" before opening. The assertion at the end expects "no" after a discharging
        // broadcast.
        app.getSharedPreferences("charge", Context.MODE_PRIVATE).edit().putString("ischarge", "yes").commit();
        MainActivity main = open();
        // Discharging, unplugged, at level 64: both the label and the gauge show 64.
        Battery.send(BATTERY_STATUS_DISCHARGING, 0, 64);
        assertEquals("64%", ((TextView) main.findViewById(R.id.level_percent)).getText().toString());
        assertEquals(64f, ((ChargeLevelView) main.findViewById(R.id.charge_level_view)).getCurrentCount(), 0);
        assertTrue(main.findViewById(R.id.start_repair_button).isShown());
        // getNextStartedService takes the first recorded service start.
        assertEquals(ChargeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("no", app.getSharedPreferences("charge", Context.MODE_PRIVATE).getString("ischarge", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gaugeCurveFollowsTheMeasuredSize() {
        ChargeLevelView gauge = new ChargeLevelView(app, 100);
        int size = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        gauge.measure(size, size);
        gauge.layout(0, 0, 200, 200);
        gauge.setCurrentCount(25);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        gauge.draw(new Canvas(bitmap));
        // At 25 % the fill of the 60 px inner circle ends at x=70, curved in to x=52 at its middle.
        assertEquals(Color.parseColor("#e5f7c3"), bitmap.getPixel(46, 100));
        assertEquals(Color.parseColor("#c5e97f"), bitmap.getPixel(66, 100));
    }

    @Test
    public void eachNewLevelWhileChargingIsTimed() throws Exception {
        open();
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 50);
        // Waiting over a second makes the gap between the readings at 50 and 51 positive.
        Thread.sleep(1100);
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 51);
        Thread.sleep(1100);
        // Resending level 51 adds no row, so charge_count holds 50, 51 and 52. per_charge_count
        // gets one time for 51 and one for 52, the latter timed from the first reading at 51.
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 51);
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 52);
        assertEquals(3, rows("charge_count"));
        assertEquals(2, rows("per_charge_count"));
        // A fastest time of under a minute is shown once a new per-level time is stored.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("fast:0fen"));
        assertEquals(0, rows("lost_count"));
    }

    @Test
    public void eachNewLevelWhileDischargingIsTimed() throws Exception {
        open();
        Battery.send(BATTERY_STATUS_DISCHARGING, 0, 80);
        Thread.sleep(1100);
        // 80 and then 79 gives two readings and one per-level time, all in the lost tables.
        Battery.send(BATTERY_STATUS_DISCHARGING, 0, 79);
        assertEquals(2, rows("lost_count"));
        assertEquals(1, rows("per_lost_count"));
        assertEquals(0, rows("charge_count"));
    }

    @Test
    public void eachTurnToFullIsCounted() {
        open();
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 99);
        Battery.send(BATTERY_STATUS_FULL, BATTERY_PLUGGED_AC, 100);
        // A second full broadcast with no other status in between does not add to the count.
        Battery.send(BATTERY_STATUS_FULL, BATTERY_PLUGGED_AC, 100);
        assertEquals("1", app.getSharedPreferences("full", Context.MODE_PRIVATE).getString("fullCount", ""));
        // Leaving full and coming back counts again, and the count is stored as text.
        Battery.send(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 100);
        Battery.send(BATTERY_STATUS_FULL, BATTERY_PLUGGED_AC, 100);
        assertEquals("2", app.getSharedPreferences("full", Context.MODE_PRIVATE).getString("fullCount", ""));
    }

    private static AlertDialog rateUs(MainActivity main) {
        // Running the looper lets a pending fragment transaction finish before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate_us");
        // Gives null when no fragment is tagged "rate_us", which is how an opening without the
        // prompt shows up.
        return dialog == null ? null : (AlertDialog) dialog.getDialog();
    }

    @Test
    public void everyFifthOpeningAsksForARating() {
        for (int i = 1; i < 5; i++) {
            assertNull(rateUs(open()));
        }
        // The fifth opening shows the prompt, and the positive button opens the store page.
        AlertDialog dialog = rateUs(open());
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.syvovex.batterymanager", store.getDataString());

        for (int i = 1; i < 5; i++) {
            assertNull(rateUs(open()));
        }
        // The count carries on from the first cycle, so the tenth opening prompts again, and the
        // negative button only dismisses the dialog.
        dialog = rateUs(open());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void insertAdOpensWhenTheConfigAsks() {
        open();
        assertNull(ShadowDialog.getLatestDialog());
        app.getSharedPreferences(OnlineConfigAgent.PREFERENCES, Context.MODE_PRIVATE).edit().putString("insert_switch", "true")
                .putString("insert_AD", "{\"AD1\":\"file:///ad.png\",\"AD2\":\"\",\"AD3\":\"\",\"url1\":\"\",\"url2\":\"\",\"url3\":\"\",\"endTime\":\"1000\"}").commit();
        // The config is read again on this opening, so values written after the first opening take
        // effect.
        open();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ADDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void panelSwitchesShowAndChangeTheirState() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wifi is off before opening, so the button starts unselected.
        wifi.setWifiEnabled(false);
        MainActivity main = open();
        View wifiButton = main.findViewById(R.id.wifi_button);
        assertFalse(wifiButton.isSelected());
        wifiButton.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertTrue(wifiButton.isSelected());

        View bluetoothButton = main.findViewById(R.id.bluetooth_button);
        // The starting state is taken from the button. Two clicks flip both the adapter and the
        // selection, and each flip must match.
        boolean bluetoothOn = bluetoothButton.isSelected();
        for (int i = 0; i < 2; i++) {
            bluetoothButton.performClick();
            bluetoothOn = !bluetoothOn;
            assertEquals(bluetoothOn, android.bluetooth.BluetoothAdapter.getDefaultAdapter().isEnabled());
            assertEquals(bluetoothOn, bluetoothButton.isSelected());
        }

        main.findViewById(R.id.location_button).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void repairLightsEveryCellInTurn() {
        MainActivity main = open();
        TextView start = (TextView) main.findViewById(R.id.start_repair_button);
        start.performClick();
        // At 30 ms per cell, 300 ms lights cells 1 to 10 but not cell 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30 * 10));
        assertTrue(main.findViewById(R.id.repair_10).isSelected());
        assertFalse(main.findViewById(R.id.repair_20).isSelected());
        // A click during the run starts no second one.
        start.performClick();
        // Cell 1 is still lit, so the running sequence was not reset.
        assertTrue(main.findViewById(R.id.repair_1).isSelected());
        // 121 more steps bring the total to 10 + 121 = 131, the last cell, after which the button
        // shows the done text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30 * 121));
        for (int i = 1; i <= 131; i++) {
            // The cells have numbered ids, so each one is looked up by name.
            assertTrue("repair_" + i, main.findViewById(app.getResources().getIdentifier("repair_" + i, "id", app.getPackageName())).isSelected());
        }
        assertEquals(app.getString(R.string.repair_done), start.getText().toString());
    }
}
