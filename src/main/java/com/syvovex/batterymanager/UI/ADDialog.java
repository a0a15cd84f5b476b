/*
 * Shows a dialog with one image ad and rotates it among up to three ads described by the
 * JSONObject passed in at construction. onCreate inflates the layout and calls initAD, which binds
 * the views, shows AD1 and posts a delayed message to handlerAD. Each handled message shows the
 * next ad and posts the one after it. insertNow, shared by the handler and onClick, records which
 * ad is on screen, so a tap on the image opens the matching url1, url2 or url3 link. The close
 * image dismisses the dialog, and onStop drops any pending rotation message.
 */
package com.syvovex.batterymanager.UI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.syvovex.batterymanager.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class ADDialog extends Dialog implements View.OnClickListener {

    /**
     * Index 1 to 3 of the ad on screen, set each time an image is loaded; it stays 0 until initAD
     * reaches it, and a tap on the image then opens nothing.
     */
    private int insertNow;
    /**
     * Message codes for handlerAD; each names the ad that the message will show when handled.
     */
    private static final int INSERT_TIME_ROUND_SHOW_AD1 = 1;
    private static final int INSERT_TIME_ROUND_SHOW_AD2 = 2;
    private static final int INSERT_TIME_ROUND_SHOW_AD3 = 3;
    private ImageView insertButton;
    private ImageView insertView;
    /**
     * Holds AD1 to AD3 (image addresses), url1 to url3 (links stored without a scheme) and endTime
     * (the delay in milliseconds between ads); getString throws JSONException for any absent key
     * it reads.
     */
    private JSONObject insertJson;

    public ADDialog(Context context, int theme, JSONObject insertJson) {
        super(context, theme);
        this.insertJson = insertJson;
    }

    /**
     * Uses the default dialog theme; the JSON is only read in onCreate, not here.
     */
    public ADDialog(Context context, JSONObject insertJson) {
        super(context);
        this.insertJson = insertJson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before initAD, because findViewById in showInsert finds nothing
        // without it.
        setContentView(R.layout.dialog_ad_insert);
        // A missing key stops initAD at that read; the exception is only logged and the dialog
        // stays open with whatever was set so far.
        try {
            initAD();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initAD() throws JSONException {
        // Runs first so insertView exists before Picasso loads into it and before any rotation
        // message can arrive.
        showInsert();
        // Picasso fetches the image asynchronously and sets it on insertView once loaded.
        Picasso.with(getContext()).load(insertJson.getString("AD1")).into(insertView);
        insertNow = 1;
        // An empty AD2 means nothing is scheduled and AD1 stays for the dialog's lifetime.
        // Example: endTime "5000" shows AD2 five seconds after AD1.
        if(!insertJson.getString("AD2").equals("")){
            Message message = handlerAD.obtainMessage(INSERT_TIME_ROUND_SHOW_AD2);
            handlerAD.sendMessageDelayed(message, Integer.parseInt(insertJson.getString("endTime")));
        }
    }


    private void showInsert() {
        insertView = (ImageView) findViewById(R.id.insert_AD);
        insertButton = (ImageView) findViewById(R.id.insertAdSwitch);
        insertView.setOnClickListener(this);
        insertButton.setOnClickListener(this);
    }

    /**
     * Each case shows one ad and schedules the next in the cycle 1, 2, 3, 1. A step is scheduled
     * only if the next slot is non-empty: an empty AD3 stops the rotation on AD2, and with all
     * three set it repeats until the dialog is dismissed.
     */
    private Handler handlerAD = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INSERT_TIME_ROUND_SHOW_AD1:
                    try {
                        Picasso.with(getContext()).load(insertJson.getString("AD1")).into(insertView);
                        insertNow = 1;
                        if(!insertJson.getString("AD2").equals("")){
                            Message message = handlerAD.obtainMessage(INSERT_TIME_ROUND_SHOW_AD2);
                            handlerAD.sendMessageDelayed(message, Integer.parseInt(insertJson.getString("endTime")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case INSERT_TIME_ROUND_SHOW_AD2:
                    try {
                        Picasso.with(getContext()).load(insertJson.getString("AD2")).into(insertView);
                        insertNow = 2;
                        if(!insertJson.getString("AD3").equals("")){
                            Message message = handlerAD.obtainMessage(INSERT_TIME_ROUND_SHOW_AD3);
                            handlerAD.sendMessageDelayed(message, Integer.parseInt(insertJson.getString("endTime")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case INSERT_TIME_ROUND_SHOW_AD3:
                    try {
                        Picasso.with(getContext()).load(insertJson.getString("AD3")).into(insertView);
                        insertNow = 3;
                        if(!insertJson.getString("AD1").equals("")){
                            Message message = handlerAD.obtainMessage(INSERT_TIME_ROUND_SHOW_AD1);
                            handlerAD.sendMessageDelayed(message, Integer.parseInt(insertJson.getString("endTime")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Called when the dialog is dismissed, by its close image or otherwise: the rotation ends
     * with it. MainActivity shows each ADDialog once.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handlerAD.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.insert_AD:
                // The link follows the ad currently shown, so a tap right after a switch opens the
                // new ad's link.
                switch (insertNow){
                    case 1:
                        try {
                            Uri uri1 = Uri.parse("http://" + insertJson.getString("url1"));
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                            getContext().startActivity(intent1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        try {
                            Uri uri2 = Uri.parse("http://" + insertJson.getString("url2"));
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, uri2);
                            getContext().startActivity(intent2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        try {
                            Uri uri3 = Uri.parse("http://" + insertJson.getString("url3"));
                            Intent intent3 = new Intent(Intent.ACTION_VIEW, uri3);
                            getContext().startActivity(intent3);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case R.id.insertAdSwitch:
                // Dismissing leads to onStop, which clears the pending rotation message.
                dismiss();
                break;
        }
    }
}
