package com.syvovex.batterymanager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;
import com.syvovex.batterymanager.UI.ADDialog;
import com.syvovex.batterymanager.UI.FlashActivity;
import com.syvovex.batterymanager.UI.MainActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch screen with its full-screen ad, and the insert ad dialog. The ad
 * images come from a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started before each test and stopped after it. ad holds the URL at which this server returns
     * the PNG.
     */
    private HttpServer server;
    private String ad;

    @Before
    public void serveAd() throws Exception {
        // Picasso keeps one instance, whose loader thread the host ends with each test.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Clearing the static field lets the code under test build a new Picasso instance for this
        // test.
        singleton.set(null, null);
        // The path is relative, so the tests must run with the module directory as the working
        // directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/flash_small.png"));
        // Port 0 lets the system pick a free port, which is read back into ad below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            // The exact byte count is sent as the length, so the client reads the body to its end.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        ad = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ActivityController<FlashActivity> launch(String fullSwitch, String fullAd) {
        // commit writes synchronously, so the activity finds both values as soon as it is set up.
        app.getSharedPreferences(OnlineConfigAgent.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("full_switch", fullSwitch).putString("full_AD", fullAd).commit();
        return Robolectric.buildActivity(FlashActivity.class).setup();
    }

    private String fullAd(String fullSwitch, String url) throws Exception {
        // endTime "3000" is the 3 s countdown that the countdown test follows from "3s" to "0s".
        return new JSONObject().put("switch", fullSwitch).put("AD", ad).put("endTime", "3000").put("url", url).toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Returns null once no start is left. Starts that name a class give the class name, and
        // link starts give their data string.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /**
     * The splash opens the main screen after 2 s, not before.
     */
    private void assertSplashPath() throws Exception {
        // After 1.5 s nothing has started. idle(0) runs the tasks already posted without moving
        // the looper clock.
        Thread.sleep(1500);
        idle(0);
        assertNull(nextStarted());
        // 2.5 s in all, which is past the 2 s the splash waits.
        Thread.sleep(1000);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void splashOpensTheMainScreenAfterTwoSeconds() throws Exception {
        launch("", "");
        assertSplashPath();
    }

    @Test
    public void switchZeroTakesTheSplashPath() throws Exception {
        launch("true", fullAd("0", "example.org"));
        assertSplashPath();
    }

    @Test
    public void anAdConfigWithNothingToShowTakesTheSplashPath() throws Exception {
        // An empty config, a switch of "2", a switch of "1" with an empty AD, and text that is not
        // valid JSON.
        String[] configs = {"", "{\"switch\":\"2\"}", "{\"switch\":\"1\",\"AD\":\"\",\"endTime\":\"3000\"}", "{\"switch\":\"1\""};
        for (String config : configs) {
            launch("true", config);
        }
        // All four activities share one wait, and the four assertions below take their four starts
        // in turn.
        Thread.sleep(2500);
        idle(0);
        for (String config : configs) {
            assertEquals(config, MainActivity.class.getName(), nextStarted());
        }
    }

    @Test
    public void leavingTheLaunchScreenOpensNoMainScreenLater() throws Exception {
        launch("", "").pause().stop();
        // Both the splash screen and the ad screen are stopped before their timers run out. 4 s of
        // looper time covers the ad's 3 s countdown.
        launch("true", fullAd("1", "example.org")).pause().stop();
        Thread.sleep(2500);
        idle(4000);
        assertNull(nextStarted());
    }

    @Test
    public void fullScreenAdCountsDownThenOpensTheMainScreen() throws Exception {
        FlashActivity flash = launch("true", fullAd("1", "example.org")).get();
        ImageView image = (ImageView) flash.findViewById(R.id.flash);
        // Picasso hands its results on in batches, 200 ms of the host's clock apart.
        for (int i = 0; i < 15 && image.getDrawable() == null; i++) {
            Thread.sleep(100);
            idle(50);
        }
        assertNotNull(image.getDrawable());
        TextView seconds = (TextView) flash.findViewById(R.id.fullSecond);
        assertEquals("3s", seconds.getText().toString());
        assertEquals(View.VISIBLE, seconds.getVisibility());
        // 2 s into a 3 s countdown, the label reads "1s" and nothing has started yet.
        idle(2000);
        assertEquals("1s", seconds.getText().toString());
        assertNull(nextStarted());
        // At 3 s the label is hidden, the main screen is started and the launch screen finishes.
        idle(1000);
        assertEquals("0s", seconds.getText().toString());
        assertEquals(View.GONE, seconds.getVisibility());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(flash.isFinishing());
    }

    @Test
    public void tapOnTheFullScreenAdOpensTheMainScreenAndTheLink() throws Exception {
        FlashActivity flash = launch("true", fullAd("1", "example.org")).get();
        flash.findViewById(R.id.flash).performClick();
        // The host hands back the latest start first.
        assertEquals("http://example.org", nextStarted());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(flash.isFinishing());
        // The countdown ends with the tap: the main screen is not opened again.
        idle(4000);
        assertNull(nextStarted());
    }

    @Test
    public void tapOnAFullScreenAdWithoutLinkDoesNothing() throws Exception {
        FlashActivity flash = launch("true", fullAd("1", "")).get();
        // An empty url makes the tap start nothing, and the screen does not finish.
        flash.findViewById(R.id.flash).performClick();
        assertNull(nextStarted());
        assertFalse(flash.isFinishing());
    }

    private ADDialog insertAd(JSONObject json) throws Exception {
        // A plain Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // put changes json and returns it, so AD1, url1 and an endTime of 1000 ms are added to
        // whatever the caller set.
        ADDialog dialog = new ADDialog(activity, json.put("AD1", ad).put("url1", "one.example").put("endTime", "1000"));
        dialog.show();
        return dialog;
    }

    private String tap(Dialog dialog) {
        dialog.findViewById(R.id.insert_AD).performClick();
        return nextStarted();
    }

    @Test
    public void insertAdRotatesOpensTheShownLinkAndCloses() throws Exception {
        // Each 1000 ms of looper time moves the dialog to the next slot, and after AD3 it returns
        // to AD1. A tap opens the shown slot's link and leaves the dialog open.
        ADDialog dialog = insertAd(new JSONObject().put("AD2", ad).put("AD3", ad).put("url2", "two.example").put("url3", "three.example"));
        assertEquals("http://one.example", tap(dialog));
        idle(1000);
        assertEquals("http://two.example", tap(dialog));
        idle(1000);
        assertEquals("http://three.example", tap(dialog));
        idle(1000);
        assertEquals("http://one.example", tap(dialog));
        // The close control dismisses the dialog.
        dialog.findViewById(R.id.insertAdSwitch).performClick();
        assertFalse(dialog.isShowing());
        // The rotation ends with the dialog.
        idle(1000);
        // The slot has not moved after the dismissal, so a tap still opens url1.
        assertEquals("http://one.example", tap(dialog));
    }

    @Test
    public void insertAdStopsOnAnEmptySlotOrAMissingKey() throws Exception {
        ADDialog dialog = insertAd(new JSONObject().put("AD2", ad).put("AD3", "").put("url2", "two.example"));
        // At 1 s the dialog moves to AD2. From there the empty AD3 stops the rotation, so after 3
        // s AD2 is still shown.
        idle(3000);
        assertEquals("http://two.example", tap(dialog));
        // Without AD2 the dialog still opens on AD1 and stays there.
        dialog = insertAd(new JSONObject());
        assertTrue(dialog.isShowing());
        idle(3000);
        assertEquals("http://one.example", tap(dialog));
    }
}
