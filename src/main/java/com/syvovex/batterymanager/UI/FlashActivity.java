package com.syvovex.batterymanager.UI;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovex.batterymanager.R;
import com.squareup.picasso.Picasso;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch screen. Depending on online config it either waits 2 s on a splash or shows a full-screen
 * ad with a seconds countdown, then opens MainActivity.
 */
public class FlashActivity extends Activity implements View.OnClickListener{
    private String adSwitch;                //启动广告开关
    private FrameLayout frameLayout;
    private static final int FULL_TIME_COUNT_DOWN = 0;
    private String fullAD;
    private JSONObject fullJson;
    private int time;                //全屏广告剩余时间
    private ImageView fullAd;
    private TextView fullSecond;
    private ImageView imageView;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flashlayout);
        frameLayout=(FrameLayout)findViewById(R.id.kaiping);
        imageView=(ImageView)findViewById(R.id.flash);
        imageView.setBackgroundResource(R.drawable.flash_small);
        // Must run first because it fills adSwitch. parseBoolean is true only for "true" in any
        // case, so null or any other value falls back to the splash, as does an ad config that
        // does not parse or lacks a key.
        initUmeng();
        if (Boolean.parseBoolean(adSwitch)){
            try {
                initAD();
            } catch (JSONException e) {
                e.printStackTrace();
                showFlash();
            }
        }else {
            showFlash();
        }

    }

    private void showFlash() {
        // The wait runs on a worker thread so the UI thread is not blocked for 2000 ms. If the
        // screen has finished meanwhile (left, or the ad tapped), the main screen is not opened.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    Intent intent = new Intent();
                    intent.setClass(FlashActivity.this, MainActivity.class);
                    if (!isFinishing()) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 友盟参数设置
     */
    private void initUmeng() {
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);
        fullAD = OnlineConfigAgent.getInstance().getConfigParams(this, "full_AD");
        adSwitch = OnlineConfigAgent.getInstance().getConfigParams(this, "full_switch");
        OnlineConfigAgent.getInstance().setDebugMode(false);
    }

    private void initAD() throws JSONException {
        if (!fullAD.equals("")){
            fullJson = new JSONObject(fullAD);
            if (fullJson.getString("switch").equals("1")) {
                showFullAd();
                if (!(fullJson.getString("AD").equals("") || fullJson.getString("endTime").equals(""))) {
                    Picasso.with(this).load(fullJson.getString("AD")).into(fullAd);
                    // endTime is milliseconds and is cut to whole seconds: "5500" gives 5.
                    time = Integer.parseInt(fullJson.getString("endTime")) / 1000;
                    fullSecond.setVisibility(View.VISIBLE);
                    fullSecond.setText(time + "s");
                    Message message = handlerAd.obtainMessage(FULL_TIME_COUNT_DOWN);
                    handlerAd.sendMessageDelayed(message, 1000);
                } else {
                    showFlash();
                }
            }else {
                showFlash();
            }
        } else {
            showFlash();
        }
    }

    /**
     * 展示全屏广告
     * 链接
     */
    private void showFullAd() {
        // The ad uses the same ImageView as the splash, which is why onClick matches R.id.flash.
        fullAd = (ImageView) findViewById(R.id.flash);
        fullAd.setOnClickListener(this);
        fullSecond = (TextView) findViewById(R.id.fullSecond);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flash:
                try {
                    // With an empty url a tap does nothing. Otherwise the countdown stops,
                    // MainActivity is started, then the link, and this screen finishes.
                    if (!fullJson.getString("url").equals("")) {
                        handlerAd.removeMessages(FULL_TIME_COUNT_DOWN);
                        Uri uri = Uri.parse("http://" + fullJson.getString("url"));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(new Intent(this, MainActivity.class));
                        startActivity(intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop keeps the launch screen from being returned to with Back. The
        // countdown stops with it, so that it opens no main screen later.
        finish();
        handlerAd.removeMessages(FULL_TIME_COUNT_DOWN);
    }

    /**
     * handler
     * 全屏广告倒计时
     */
    private Handler handlerAd = new Handler() {
        // Ticks once per second: time is decremented, then shown. For 5 the counter shows 4s down
        // to 0s, after which it is hidden and MainActivity opens.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FULL_TIME_COUNT_DOWN:
                    time--;
                    fullSecond.setText(time + "s");
                    if (time > 0) {
                        Message message = handlerAd.obtainMessage(FULL_TIME_COUNT_DOWN);
                        handlerAd.sendMessageDelayed(message, 1000);
                    } else {
                        fullSecond.setVisibility(View.GONE);
                        startActivity(new Intent(FlashActivity.this, MainActivity.class));
                        finish();
                    }
                    break;
            }
        }
    };

}
