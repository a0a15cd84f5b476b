/*
 * Shows the battery level and an estimate of charging or usage time, updated on each battery
 * broadcast. onCreate binds the views, starts StopChargeService, stores "no" under "stopcharge" in
 * the "charge" preferences and registers a receiver; onStop unregisters it and finishes the
 * activity. Each broadcast runs setRemainTime and setLevel, and while charging or full also
 * animates and lights the charge stage images and progress lines. The fields status, plugged,
 * volume, time1, level1 and the two flag counters carry state from one broadcast to the next. The
 * button or a rightward swipe opens MainActivity.
 */
package com.syvovex.batterymanager.UI;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovex.batterymanager.R;
import com.syvovex.batterymanager.Service.StopChargeService;
import com.syvovex.batterymanager.UI.Fragment.SpecialtyFragment;
import com.syvovex.batterymanager.UI.View.ChargeLevelViewInsert;
import com.syvovex.batterymanager.UI.View.ChargeLineOne;
import com.syvovex.batterymanager.UI.View.ChargeLineTwo;
import com.syvovex.batterymanager.Utils.ComputeForVolume;

import java.util.Calendar;

public class ChargeActivity extends Activity {
    private TextView charge_remain_hour;
    private TextView charge_remain_minute;
    private TextView charge_level;
    private ImageView charge_level_draw;
    private TextView charge_remain_time_tv;
    private ImageView charge_fast_image;
    private ImageView charge_continue_image;
    private ImageView charge_slow_image;
    private ImageView charge_move_flag;
    private ImageView charge_line_one;
    private ImageView charge_line_two;
    private TextView charge_fast_image_tv;
    private TextView charge_continue_image_tv;
    private TextView charge_slow_image_tv;
    private BroadcastReceiver batteryChangedReceiver;
    private Button button;
    /**
     * Touch point at ACTION_DOWN; it is kept after the gesture and compared on the next ACTION_UP.
     */
    float x_temp01 = 0;
    float y_temp01 = 0;
    /**
     * Touch point at ACTION_UP, compared with the down point to detect a rightward swipe.
     */
    float x_temp02 = 0;
    float y_temp02 = 0;
    /**
     * Last status and plugged extras from ACTION_BATTERY_CHANGED; both stay 0 until the first such
     * broadcast.
     */
    private int status = 0;
    private int plugged = 0;
    /**
     * Discharge estimate state: 0 takes a baseline, 1 waits for a one-point drop, 2 reshows the
     * measured estimate.
     */
    private int volumeflag_out = 0;
    /**
     * Charge estimate state: 0 takes a baseline, 1 waits for a one-point rise.
     */
    private int volumeflag = 0;
    /**
     * Capacity figure for the charge estimate; it starts at 2000 and is replaced only by a
     * measured value above 1500.
     */
    private double volume = 2000;
    /**
     * Fixed capacity figure for the static discharge estimate.
     */
    private final double volume_out = 2000;
    /**
     * Last measured usage time in seconds, shown again in discharge state 2.
     */
    private double remainTime = 0;
    /**
     * Baseline time from ComputeForVolume.FirstTime and the level at that moment; both estimates
     * use these, so a switch between charging and discharging overwrites them.
     */
    private int time1 = 0;
    private int level1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chargelayout);
        button = (Button) findViewById(R.id.button);
        charge_remain_hour = (TextView) findViewById(R.id.charge_remain_hour);
        charge_move_flag = (ImageView) findViewById(R.id.charge_move_flag);
        charge_remain_minute = (TextView) findViewById(R.id.charge_remain_minute);
        charge_level = (TextView) findViewById(R.id.charge_level);
        charge_level_draw = (ImageView) findViewById(R.id.charge_level_draw);
        charge_remain_time_tv = (TextView) findViewById(R.id.charge_remain_time_tv);
        charge_fast_image = (ImageView) findViewById(R.id.charge_fast_image);
        charge_continue_image = (ImageView) findViewById(R.id.charge_continue_image);
        charge_slow_image = (ImageView) findViewById(R.id.charge_slow_image);
        charge_line_one = (ImageView) findViewById(R.id.charge_line_one);
        charge_line_two = (ImageView) findViewById(R.id.charge_line_two);
        charge_fast_image_tv = (TextView) findViewById(R.id.charge_fast_image_tv);
        charge_continue_image_tv = (TextView) findViewById(R.id.charge_continue_image_tv);
        charge_slow_image_tv = (TextView) findViewById(R.id.charge_slow_image_tv);
        // Both this button and a rightward swipe open MainActivity; nothing is finished here, but
        // onStop then finishes this activity.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChargeActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        // The service is started before the flag is written; commit writes "no" synchronously.
        Intent intent = new Intent(ChargeActivity.this, StopChargeService.class);
        startService(intent);
        SharedPreferences mySharedPreferences = getSharedPreferences("charge", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("stopcharge", "no");
        editor.commit();
        /*
        注册电量变化接收器
         */
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);     //电量变化
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);          //电量低
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        batteryChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // status and plugged change only on ACTION_BATTERY_CHANGED. LOW and OKAY
                // broadcasts carry no level, so the last, sticky, battery-changed one is read.
                if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    status = intent.getIntExtra("status", 0);
                    plugged = intent.getIntExtra("plugged", 0);
                } else {
                    intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                }
                // The level is read with defaults 0 and scale 100 and shown with a percent sign;
                // the same expression feeds every drawing and threshold below.
                charge_level.setText(ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)) + "%");    //设置显示电池电量
                setRemainTime(intent);
                setLevel(intent);
                // Stage images and lines change only while charging or full, so they keep their
                // last look when unplugged.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                    charge_move_flag.startAnimation(AnimationUtils.loadAnimation(ChargeActivity.this, R.anim.charge_move));
                    setLightImage(intent);
                    setLineOne(intent);
                    // Only the second line is gated: it is drawn from 81 up and otherwise keeps
                    // whatever bitmap it had.
                    if (ComputeForVolume.getLevel(intent.getIntExtra("level", 0), intent.getIntExtra("scale", 100)) > 80) {
                        setLineTwo(intent);
                    }
                }
            }
        };
        try {
            // Because ACTION_BATTERY_CHANGED is sticky, registering delivers the current battery
            // state at once, so the screen fills without waiting for a change.
            registerReceiver(batteryChangedReceiver, intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering pairs with the registration in onCreate; finishing means the next visit
        // recreates the activity and takes fresh baselines.
        unregisterReceiver(batteryChangedReceiver);
        finish();
    }

    /**
     * Three bands by level: 100 lights all three stages, below 80 only the fast one, 80 to 99 fast
     * and continue. Example: 85 lights fast and continue and dims the slow text to half alpha.
     */
    private void setLightImage(Intent intent) {
        if (ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)) == 100) {
            charge_fast_image_tv.setAlpha(1f);
            charge_continue_image_tv.setAlpha(1f);
            charge_slow_image_tv.setAlpha(1f);
            charge_slow_image.setBackgroundResource(R.drawable.charge_slow_light);
            charge_fast_image.setBackgroundResource(R.drawable.charge_fast_light);
            charge_continue_image.setBackgroundResource(R.drawable.charge_continue_light);
        } else if (ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)) < 80) {
            charge_fast_image_tv.setAlpha(1f);
            charge_continue_image_tv.setAlpha(0.5f);
            charge_slow_image_tv.setAlpha(0.5f);
            charge_fast_image.setBackgroundResource(R.drawable.charge_fast_light);
            charge_continue_image.setBackgroundResource(R.drawable.charge_continue_dark);
            charge_slow_image.setBackgroundResource(R.drawable.charge_slow_dark);
        } else {
            charge_fast_image_tv.setAlpha(1f);
            charge_continue_image_tv.setAlpha(1f);
            charge_slow_image_tv.setAlpha(0.5f);
            charge_fast_image.setBackgroundResource(R.drawable.charge_fast_light);
            charge_continue_image.setBackgroundResource(R.drawable.charge_continue_light);
            charge_slow_image.setBackgroundResource(R.drawable.charge_slow_dark);
        }
    }

    private void setLevel(Intent intent) {
        // A new progress view is built on every broadcast and drawn straight into a bitmap, never
        // added to the layout; status from the last battery-changed broadcast is passed to it.
        ChargeLevelViewInsert progressView = new ChargeLevelViewInsert(this, status);
        progressView.setCurrentCount(ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)));
        progressView.setMaxCount(100);
        // A fresh 736 by 1264 bitmap each time; the image view is turned 180 degrees after it is
        // set.
        Bitmap bitmap = Bitmap.createBitmap(736, 1264, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        progressView.draw(c);
        charge_level_draw.setImageBitmap(bitmap);
        charge_level_draw.setRotation(180);
    }

    /**
     * Same bitmap drawing as setLevel, on an 848 by 16 strip placed in charge_line_one.
     */
    private void setLineOne(Intent intent) {
        ChargeLineOne progressView = new ChargeLineOne(this, status);
        progressView.setCurrentCount(ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)));
        progressView.setMaxCount(100);
        Bitmap bitmap = Bitmap.createBitmap(848, 16, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        progressView.draw(c);
        charge_line_one.setImageBitmap(bitmap);
    }

    /**
     * Same as setLineOne with ChargeLineTwo drawn into charge_line_two; the receiver calls it only
     * above 80.
     */
    private void setLineTwo(Intent intent) {
        ChargeLineTwo progressView = new ChargeLineTwo(this, status);
        progressView.setCurrentCount(ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)));
        progressView.setMaxCount(100);
        Bitmap bitmap = Bitmap.createBitmap(848, 16, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        progressView.draw(c);
        charge_line_two.setImageBitmap(bitmap);
    }

    /**
     * Chooses the estimate by status: charging shows a time to full, full shows a fixed text, any
     * other status shows a usage time.
     */
    private void setRemainTime(Intent intent) {
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            // The estimate with the current volume is shown on every charging broadcast; a
            // measured volume below can then replace it.
            timeForCharging(volume, ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)));
            charge_remain_time_tv.setText(R.string.needtime_of_charging);
            // Resetting the discharge state makes the next unplugged broadcast take a new
            // baseline.
            volumeflag_out = 0;
            if(volumeflag == 0){
                time1 = ComputeForVolume.FirstTime();
                level1 = ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100));
                volumeflag++;
            }else if(volumeflag == 1){
                // Only a rise of exactly one point from level1 triggers a measurement; any other
                // level leaves the state unchanged.
                if(ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)) == level1 + 1){
                    // ComputeVolume measures from time1 and the broadcast; a result of 1500 or
                    // less is discarded and volume keeps its value.
                    if(ComputeForVolume.ComputeVolume(time1,intent)>1500){
                        volume = ComputeForVolume.ComputeVolume(time1,intent);
                        System.out.println(volume);
                        // Back to state 0, so the next broadcast takes a new baseline.
                        volumeflag = 0;
                        // Recomputed at level1 + 1, which equals the current level here.
                        timeForCharging(volume, level1+1);
                    }
                }
            }
        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
            charge_remain_time_tv.setText(R.string.full);
        } else {
            // First broadcast off charge: records the baseline and shows a static estimate built
            // from volume_out and the current drain. The charge estimate takes a new baseline
            // when charging starts again.
            volumeflag = 0;
            if (volumeflag_out == 0) {
                charge_remain_time_tv.setText(R.string.remain_time);
                time1 = ComputeForVolume.FirstTime();         //当前时间
                level1 = ComputeForVolume.getLevel(intent.getIntExtra("level", 0), intent.getIntExtra("scale", 100));
                timeForAwait(volume_out, level1);
                volumeflag_out++;
            } else if (volumeflag_out == 1 && ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)) == level1 - 1) {
                charge_remain_time_tv.setText(R.string.remain_usable_time);
                // Example: one point lost in 150 s with 50 left gives 7500 s, shown as 2 h 5 min.
                remainTime = ComputeUsingTime(time1,ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)));
                timeToShow(remainTime);
                // A new baseline at the current level for measuring the next drop.
                time1 = ComputeForVolume.FirstTime();
                level1 = ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100));
                volumeflag_out = 2;
            }else if (volumeflag_out == 2) {
                // Reshows the last measured time and returns to state 1 to wait for the next drop.
                timeToShow(remainTime);
                if (ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)) == level1 - 1){
                    volumeflag_out = 1;
                }
                volumeflag_out = 1;
            }else{
                // State 1 without the one-point drop shows the static estimate for the current
                // level.
                timeForAwait(volume_out, ComputeForVolume.getLevel(intent.getIntExtra("level", 0),intent.getIntExtra("scale", 100)));
            }
        }

    }

    /**
     * time1 and time2 are seconds since midnight; a span over midnight adds a day. The result is
     * elapsed seconds times level, for example 90 s at 40% gives 3600 s.
     */
    private double ComputeUsingTime(int time1,int level) {
        Calendar calendar2 = Calendar.getInstance();
        int hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
        int minute2 = calendar2.get(Calendar.MINUTE);
        int seconds2 = calendar2.get(Calendar.SECOND);
        int time2 = hour2 * 60 * 60 + minute2 * 60 + seconds2;
        if (time2 < time1) {
            time2 += 24 * 60 * 60;
        }
        return (time2 - time1) * level;
    }

    /**
     * Seconds are split into whole hours and leftover minutes, both truncated, and leftover
     * seconds are dropped. Example: 3725 s shows 1 and 2.
     */
    private void timeToShow(double time) {
        int hour = (int) time / 60 / 60;
        int minute = (int) (time - hour * 60 * 60) / 60;
        charge_remain_hour.setText(String.valueOf(hour));
        charge_remain_minute.setText(String.valueOf(minute));
    }

    /**
     * Base drain plus a fixed amount for each of GPS, mobile data, Bluetooth, Wi-Fi and
     * isHeatpointOn that is on; the time is volume times level percent divided by that drain.
     * Example: 2000 at 50 with all off gives 1000 / 0.0281481481, about 35526 s, shown as 9 h 52
     * min.
     */
    private void timeForAwait(double volume, double level) {
        double using = 0.0281481481;
        if (SpecialtyFragment.isGpsOn(this)) {
            using = using + 7d / 1000;
        }
        if (SpecialtyFragment.isMobileDataOn(this)) {
            using = using + 1d / 1000;
        }
        if (SpecialtyFragment.isBluetoothOn(this)) {
            using = using + 6d / 10000;
        }
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            using = using + 13d / 10000;
        }
        if (SpecialtyFragment.isHeatpointOn(this)) {
            using = using + 1d / 100;
        }
        double time = (volume * level / 100) / using;
        int hour = (int) time / 60 / 60;
        int minute = (int) (time - hour * 60 * 60) / 60;
        charge_remain_hour.setText(String.valueOf(hour));
        charge_remain_minute.setText(String.valueOf(minute));
    }

    /**
     * AC divides by 1000 and USB by 500, so USB takes twice as long; any other plugged value
     * leaves time at 0 and shows 0 h 0 min. Example: AC, volume 2000, level 60 gives 40 * 2000 /
     * 100 * 3600 / 1000 = 2880 s, shown as 0 h 48 min.
     */
    private void timeForCharging(double volume, double level) {
        double time = 0;
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            time = (100 - level) * volume / 100 * 60 * 60 / 1000;
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            time = (100 - level) * volume / 100 * 60 * 60 / 500;
        }
        int hour = (int) time / 60 / 60;
        int minute = (int) (time - hour * 60 * 60) / 60;
        charge_remain_hour.setText(String.valueOf(hour));
        charge_remain_minute.setText(String.valueOf(minute));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x_temp01 = x;
                y_temp01 = y;
                break;
            case MotionEvent.ACTION_UP:
                x_temp02 = x;
                y_temp02 = y;
                // A swipe counts when the finger lifts to the right of where it went down; a down
                // point at exactly 0 on either axis is treated as unset.
                if (x_temp01 != 0 && y_temp01 != 0 && x_temp01 < x_temp02) {
                    Intent intent = new Intent(ChargeActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                break;
        }
        // The superclass result is returned whether or not MainActivity was started.
        return super.onTouchEvent(event);
    }
}
