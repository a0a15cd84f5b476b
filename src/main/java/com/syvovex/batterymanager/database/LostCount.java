/*
 * Mirror of ChargeCount for discharge, writing to lost_count and per_lost_count through
 * DataBaseHelper.insert.
 */
package com.syvovex.batterymanager.database;

import android.content.Context;

/**
 * Writes the discharge timings to mydatabase.db.
 */
public class LostCount {
    /**
     * Stores the time of day at which the battery fell to level.
     */
    public static void addLost(Context context, int level, int hour, int minute, int second) {
        // hour, minute and second are a time of day, not a duration.
        DataBaseHelper.insert(context, "lost_count", level, hour, minute, second);
    }

    /**
     * Stores how long discharging took to fall to level.
     */
    public static void addPerLost(Context context, int level, int minute, int second) {
        // The hour is null because per_lost_count has no hour column.
        DataBaseHelper.insert(context, "per_lost_count", level, null, minute, second);
    }
}
