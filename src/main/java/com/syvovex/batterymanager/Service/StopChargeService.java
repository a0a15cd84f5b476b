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

import com.syvovex.batterymanager.UI.MainActivity;

/**
 * Watches battery status for as long as the service exists: onCreate registers a receiver for
 * ACTION_BATTERY_CHANGED and onDestroy unregisters it. When the status is discharging or not
 * charging and the stopcharge flag is empty or no, the receiver sets the flag to yes and opens
 * MainActivity. The flag lives in the same charge preferences file as ChargeService's ischarge
 * flag, under its own key, so the two services track their states separately.
 */
public class StopChargeService extends Service {
    private static final String TAG = "StopChargeService";
    /**
     * The status extra defaults to 0 when absent, which matches neither state checked.
     * FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts the activity.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences mySharedPreferences = context.getSharedPreferences("charge", Activity.MODE_PRIVATE);
            String charge = mySharedPreferences.getString("stopcharge","");
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int status = intent.getIntExtra("status", 0);
                if (status == BatteryManager.BATTERY_STATUS_DISCHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                    if (charge.equals("") || charge.equals("no")) {
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        editor.putString("stopcharge", "yes");
                        editor.commit();
                        Intent intent1 = new Intent(context, MainActivity.class);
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
        // at once, and MainActivity can open right after the service starts on an unplugged
        // device.
        registerReceiver(receiver, filter);
    }
}
