/*
 * Thin wrappers over DataBaseHelper.insert that pick the table and decide whether an hour is
 * stored.
 */
package com.syvovex.batterymanager.database;

import android.content.Context;

/**
 * Writes the charge timings to mydatabase.db.
 */
public class ChargeCount {
    /**
     * Stores the time of day at which the battery reached level while charging.
     */
    public static void addCharge(Context context, int level, int hour, int minute, int second) {
        DataBaseHelper.insert(context, "charge_count", level, hour, minute, second);
    }

    /**
     * Stores how long charging took to reach level.
     */
    public static void addPerCharge(Context context, int level, int minute, int second) {
        // The hour is passed as null because per_charge_count has no hour column.
        DataBaseHelper.insert(context, "per_charge_count", level, null, minute, second);
    }
}
