/*
 * Builds battery broadcasts for the tests and delivers them. It idles the main looper so every
 * receiver has run before the caller asserts. intent alone serves tests that call ShowNotifyStatus
 * directly.
 */
package com.syvovex.batterymanager;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Sends battery broadcasts as the phone does: sticky, of level out of 100.
 */
public class Battery {
    public static Intent intent(int status, int plugged, int level) {
        // No temperature extra is set; tests that need one add it.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", status).putExtra("plugged", plugged)
                .putExtra("level", level).putExtra("scale", 100);
    }

    public static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void send(int status, int plugged, int level) {
        send(intent(status, plugged, level));
    }
}
