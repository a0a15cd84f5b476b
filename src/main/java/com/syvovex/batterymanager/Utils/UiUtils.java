/*
 * Builds a market URI from the running app's package name and hands it to a view intent, so a
 * store app can show that listing.
 */
package com.syvovex.batterymanager.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UiUtils {
    /**
     * Opens this app's page in the store.
     */
    public static void starInStore(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
