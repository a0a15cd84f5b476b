/*
 * Connects the battery broadcast to everything the main screen shows and stores. onCreate starts
 * ChargeService, resets the charge flag and registers a receiver for ACTION_BATTERY_CHANGED; it
 * may also show the insert ad and the rate dialog. Each broadcast goes to showBattery. That method
 * redraws the gauge and the notification every time, but writes timing rows only when the level
 * changes and counts a full charge only on entering the full state. lastLevel and lastStatus carry
 * the previous broadcast between calls.
 */
package com.syvovex.batterymanager.UI;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.syvovex.batterymanager.Info.ChargeInfo;
import com.syvovex.batterymanager.Info.FullCount;
import com.syvovex.batterymanager.Info.LostInfo;
import com.syvovex.batterymanager.R;
import com.syvovex.batterymanager.Service.ChargeService;
import com.syvovex.batterymanager.UI.View.ChargeLevelView;
import com.syvovex.batterymanager.Utils.ComputeForVolume;
import com.syvovex.batterymanager.Utils.RateUsDialog;
import com.syvovex.batterymanager.database.ChargeCount;
import com.syvovex.batterymanager.database.LostCount;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * Main screen: the battery gauge and the specialty panel. It starts ChargeService, and on every
 * battery broadcast it updates the gauge and the notification and records the charge and
 * discharge timings.
 */
public class MainActivity extends FragmentActivity {
    private ChargeLevelView chargeLevelView;
    private TextView levelPercent;
    private BroadcastReceiver batteryChangedReceiver;
    /**
     * The last level and status seen, -1 before the first broadcast.
     */
    private int lastLevel = -1;
    private int lastStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        chargeLevelView = (ChargeLevelView) findViewById(R.id.charge_level_view);
        levelPercent = (TextView) findViewById(R.id.level_percent);
        // Runs on every onCreate; if the service is already running, it just gets another start
        // command.
        startService(new Intent(MainActivity.this, ChargeService.class));
        // Set back to "no" so that the next plug-in opens the charging screen again.
        SharedPreferences mySharedPreferences = getSharedPreferences("charge", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("ischarge", "no");
        editor.commit();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once and
        // the gauge fills without waiting for a change.
        batteryChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showBattery(intent);
            }
        };
        // A failed registration is only printed, and the screen then gets no battery updates.
        try {
            registerReceiver(batteryChangedReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showInsertAd();
        if (RateUsDialog.isTimeTo(this, "rate_us", "open_count", 5, 0)) {
            new RateUsDialog().show(getSupportFragmentManager(), "rate_us");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryChangedReceiver);
    }

    private void showBattery(Intent intent) {
        // Missing extras default to status 0, level 0 and scale 100.
        int status = intent.getIntExtra("status", 0);
        int level = ComputeForVolume.getLevel(intent.getIntExtra("level", 0), intent.getIntExtra("scale", 100));
        chargeLevelView.setCurrentCount(level);
        chargeLevelView.invalidate();
        levelPercent.setText(level + "%");
        ShowNotifyStatus.showNotifyStatus(this, intent);
        // Rows are written only when the level changes, so broadcasts that repeat a level write
        // nothing; the first broadcast always writes, because lastLevel starts at -1.
        if (level != lastLevel) {
            // Only the time of day is stored, with no date; a level reached at 14:05:09 is saved
            // as 14, 5, 9.
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            int second = now.get(Calendar.SECOND);
            // Charging writes charge rows, discharging or not charging writes lost rows, and full
            // or unknown statuses write none.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                ChargeCount.addCharge(this, level, hour, minute, second);
                ChargeInfo.LastChargeTime(this, level);
                ChargeInfo.AverageChargeTime(this, level);
                ChargeInfo.FastChargeTime(this, level);
            } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                LostCount.addLost(this, level, hour, minute, second);
                LostInfo.LastLostTime(this, level);
                LostInfo.AverageLostTime(this, level);
                LostInfo.FastLostTime(this, level);
            }
        }
        // Counted only on the step into full, so a run of full broadcasts counts once; a first
        // broadcast that is already full counts, because lastStatus starts at -1.
        if (status == BatteryManager.BATTERY_STATUS_FULL && lastStatus != BatteryManager.BATTERY_STATUS_FULL) {
            FullCount.fullDetil(this);
        }
        // Updated last, after both checks have compared against the previous broadcast.
        lastLevel = level;
        lastStatus = status;
    }

    /**
     * Shows the insert ad when the online config's "insert_switch" is "true" and "insert_AD" holds
     * its JSON.
     */
    private void showInsertAd() {
        String insertSwitch = OnlineConfigAgent.getInstance().getConfigParams(this, "insert_switch");
        String insertAD = OnlineConfigAgent.getInstance().getConfigParams(this, "insert_AD");
        // parseBoolean is true only for "true" in any letter case, so a missing parameter shows no
        // ad; JSON that fails to parse is printed and skipped.
        if (Boolean.parseBoolean(insertSwitch)) {
            try {
                new ADDialog(this, new JSONObject(insertAD)).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
