/*
 * Runs the whole app as one test. It follows activity starts from the launcher activity until a
 * screen starts no further activity within 6 s. Online config values come from system properties.
 * The battery state is sent as a sticky broadcast before the first activity, so a receiver
 * registered at any later point gets it at once. For each screen, show prints its visible texts
 * and saves a PNG of its window.
 */
package com.syvovex.batterymanager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.onlineconfig.OnlineConfigAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric, its host here, the way a phone would. The battery state
 * is broadcast as a phone keeps it, the launcher activity is started, and each activity started
 * after it is followed; each screen's name and visible texts are printed and its picture saved in
 * target/screens/, on a phone's display of 1080 by 1920 px. System properties named config.KEY set the online config's KEY.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("config.")) {
                // "config.foo" sets key "foo": substring(7) drops the seven characters of
                // "config.".
                app.getSharedPreferences(OnlineConfigAgent.PREFERENCES, 0).edit()
                        .putString(name.substring(7), System.getProperty(name)).commit();
            }
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100)
                .putExtra("status", BatteryManager.BATTERY_STATUS_DISCHARGING).putExtra("temperature", 300));
        // When the package has no launcher activity this is null and the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> previous = null;
        while (intent != null) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            controller.setup();
            if (previous != null) {
                // The old screen is stopped only after the new one is set up, matching the order
                // on a device.
                previous.pause().stop();
            }
            previous = controller;
            intent = null;
            // A screen may wait (the splash, an ad's countdown) before it starts the next one. It is
            // shown after its first half second, when an ad image has come in.
            for (int i = 0; i < 12 && intent == null; i++) {
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                if (i == 0) {
                    show(controller.get());
                }
                intent = shadowOf(app).getNextStartedActivity();
                // Starts without a component, such as opened links, are printed and skipped. Only
                // a start that names an activity continues the walk.
                while (intent != null && intent.getComponent() == null) {
                    System.out.println("  opens " + intent.getData());
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println(name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the laid-out decor view's size, which the qualifiers make 1080 by 1920
        // px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named after the activity class, so a screen shown twice keeps only its later
        // picture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // Only TextViews that are shown and not empty are printed, Buttons included since they are
        // TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, in child order, so the texts are printed in the order of the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
