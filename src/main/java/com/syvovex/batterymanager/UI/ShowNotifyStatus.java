/*
 * Builds and posts the app's single ongoing battery notification from a battery-status intent. It
 * picks status and advice text from the charging state, the battery percentage and the
 * temperature, with high temperature overriding the rest. It also decides whether this posting
 * plays the default sound. Two flags stop repeated sounds: a static field, shared across calls in
 * the process, links a charging broadcast to a later full one, and a "notice1" string in the
 * "notice" preferences re-arms the low-battery sound. Every call uses id 0, so it replaces the
 * previous notification.
 */
package com.syvovex.batterymanager.UI;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.syvovex.batterymanager.R;
import com.syvovex.batterymanager.Utils.ComputeForVolume;

public class ShowNotifyStatus {
    /**
     * 1 from a charging broadcast until the next full one, which plays the full-charge sound.
     */
    private static int notice = 0;

    public static void showNotifyStatus(Context mContext, Intent batteryIntent) {

        // notice1 is read once here, so the low-battery sound check later in this call sees the
        // value stored by earlier calls, not any write made in this call.
        SharedPreferences mySharedPreferences = mContext.getSharedPreferences("notice",
                Activity.MODE_PRIVATE);
        String notice1 = mySharedPreferences.getString("notice1", "");
        int status = batteryIntent.getIntExtra("status", 0);
        // The extra is in tenths of a degree, and integer division truncates: 415 becomes 41 and
        // triggers the warning, while 409 becomes 40 and does not.
        int temperature = batteryIntent.getIntExtra("temperature", 0) / 10;
        NotificationManager manager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
        RemoteViews mRemoteViews = new RemoteViews(mContext.getPackageName(),
                R.layout.status_notify);
        // Branches are checked in order, so charging or full wins over any level. getLevel
        // truncates, so level 45 of scale 200 gives 22.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            notice = 1;
            mRemoteViews.setTextViewText(R.id.notify_status, mContext.getString(R.string.now_is_charging));
            mRemoteViews.setTextViewText(R.id.notify_advice, mContext.getString(R.string.now_is_charging_advice));
        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
            mRemoteViews.setTextViewText(R.id.notify_status, mContext.getString(R.string.charge_full));
            mRemoteViews.setTextViewText(R.id.notify_advice, mContext.getString(R.string.charge_full_advice));
        } else if (ComputeForVolume.getLevel(batteryIntent.getIntExtra("level", 0),batteryIntent.getIntExtra("scale", 100)) <= 20) {
            mRemoteViews.setTextViewText(R.id.notify_status, mContext.getString(R.string.lack_of_battery));
            mRemoteViews.setTextViewText(R.id.notify_advice, mContext.getString(R.string.lack_of_battery_advice));
        }  else if (ComputeForVolume.getLevel(batteryIntent.getIntExtra("level", 0),batteryIntent.getIntExtra("scale", 100)) >= 60){
            mRemoteViews.setTextViewText(R.id.notify_status, mContext.getString(R.string.normal_using));
            mRemoteViews.setTextViewText(R.id.notify_advice, mContext.getString(R.string.normal_using_advice));
        }else {
            // Reached only when the battery is neither charging nor full and the level is 21 to
            // 59. Storing "yes" here re-arms the low-battery sound.
            SharedPreferences.Editor mEditor = mySharedPreferences.edit();
            mEditor.putString("notice1", "yes");
            mEditor.commit();
            mRemoteViews.setTextViewText(R.id.notify_status, mContext.getString(R.string.normal_using));
            mRemoteViews.setTextViewText(R.id.notify_advice, mContext.getString(R.string.normal_using_advice2));
        }

        if(temperature>40){
            mRemoteViews.setTextViewText(R.id.notify_status, mContext.getString(R.string.temperature_warning));
            mRemoteViews.setTextViewText(R.id.notify_advice, mContext.getString(R.string.temperature_warning_advice));

        }
        mRemoteViews.setImageViewResource(R.id.notify_temperature, R.mipmap.ic_launcher);
        Intent mNotificationIntent = new Intent(mContext, MainActivity.class);
        //在新任务中启动activity并清空原有任务栈
        mNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mContentIntent = PendingIntent.getActivity(mContext, 0,
                mNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContent(mRemoteViews)
                .setContentIntent(mContentIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setSmallIcon(R.drawable.icon_small);


        // Sounds once for a full report that follows a charging one, then clears the flag, so
        // later full reports stay silent until charging is seen again.
        if (status == BatteryManager.BATTERY_STATUS_FULL && notice == 1) {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            notice = 0;
        }


        // This test ignores charging status. The sound plays when notice1 is "" (the default when
        // the key is absent) or "yes". Storing "no" silences later low readings until the
        // mid-range branch stores "yes" again.
        if (ComputeForVolume.getLevel(batteryIntent.getIntExtra("level", 0),batteryIntent.getIntExtra("scale", 100)) <= 20) {
            if (notice1.equals("")) {
                mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                SharedPreferences.Editor mEditor = mySharedPreferences.edit();
                mEditor.putString("notice1", "no");
                mEditor.commit();
            } else if (notice1.equals("yes")) {
                mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                SharedPreferences.Editor mEditor = mySharedPreferences.edit();
                mEditor.putString("notice1", "no");
                mEditor.commit();
            }
        }

        // Over-temperature sounds on every call; no flag limits repeats.
        if(temperature>40){
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }

        Notification notification = mBuilder.build();
        manager.notify(0, notification);
    }
}
