/*
 * Broadcast receiver holding an optional MainActivity reference passed to its constructor;
 * onReceive takes no action on any intent.
 */
package com.syvovex.batterymanager.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvovex.batterymanager.UI.MainActivity;

public class BatteryBroadCastReceiver extends BroadcastReceiver {
    private MainActivity mainActivity;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public BatteryBroadCastReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Leaves mainActivity null.
     */
    public BatteryBroadCastReceiver() {
    }
}
