/*
 * Static battery arithmetic. FirstTime returns the seconds since local midnight; a caller saves
 * that value and later passes it to ComputeVolume to estimate the charge added since then.
 * getLevel turns a level and scale into a percentage.
 */
package com.syvovex.batterymanager.Utils;

import android.content.Intent;
import android.os.BatteryManager;

import java.util.Calendar;

public class ComputeForVolume {
    public static int FirstTime() {
        Calendar now1 = Calendar.getInstance();
        int now1hour = now1.get(Calendar.HOUR_OF_DAY);
        int now1minute = now1.get(Calendar.MINUTE);
        int now1second = now1.get(Calendar.SECOND);
        return now1hour * 60 * 60 + now1minute * 60 + now1second;
    }

    public static double ComputeVolume(int TStartTime, Intent intent) {
        Calendar Tnow2 = Calendar.getInstance();
        int hour2 = Tnow2.get(Calendar.HOUR_OF_DAY);
        int minute2 = Tnow2.get(Calendar.MINUTE);
        int second2 = Tnow2.get(Calendar.SECOND);
        int TNowTime = hour2 * 60 * 60 + minute2 * 60 + second2;
        int Tvolume;
        int plugtype = intent.getIntExtra("plugged", 0);

        if (plugtype == BatteryManager.BATTERY_PLUGGED_AC) {
            Tvolume = 1000;
        } else if (plugtype == BatteryManager.BATTERY_PLUGGED_USB) {
            Tvolume = 500;
        } else Tvolume = 500;
        // Uses integer arithmetic throughout: on AC for 120 s, 1000*120/60*100/60 gives 3333,
        // returned as 3333.0. A start before midnight with a call after it makes the difference
        // negative.
        return ((Tvolume * (TNowTime - TStartTime)) / 60 * 100) / 60;

    }

    public static int getLevel(int level, int scale) {//得到剩余电量百分比
        // Truncates, and a scale of 0 throws ArithmeticException.
        return (level * 100 / scale);
    }


}
