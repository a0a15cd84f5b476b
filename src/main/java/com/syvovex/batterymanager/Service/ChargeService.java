/*
 * Watches battery status for as long as the service exists: onCreate registers a receiver for
 * ACTION_BATTERY_CHANGED and onDestroy unregisters it. When the status is charging and the
 * ischarge flag in the charge preferences is empty or no, the receiver sets the flag to yes and
 * opens ChargeActivity. The screen therefore opens only once per spell of charging, until the flag
 * is set back.
 */
package com.syvovex.batterymanager.Service;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.IBinder;

import com.syvovex.batterymanager.UI.ChargeActivity;

public class ChargeService extends Service {
    private static final String TAG = "ChargeService";
    /**
     * The status extra defaults to 0 when absent, which matches no charging state.
     * FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts the activity.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences mySharedPreferences = context.getSharedPreferences("charge", Activity.MODE_PRIVATE);
            String charge = mySharedPreferences.getString("ischarge","");
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int status = intent.getIntExtra("status", 0);
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    if (charge.equals("") || charge.equals("no")) {
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        editor.putString("ischarge", "yes");
                        editor.commit();
                        Intent intent1 = new Intent(context, ChargeActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    }
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // at once, and the activity can open right after the service starts.
        registerReceiver(receiver, filter);
    }
}
