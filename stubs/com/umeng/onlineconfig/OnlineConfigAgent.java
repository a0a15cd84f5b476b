package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for the online-config client of an ad-config service, which no registry serves. It
 * fetches nothing: each parameter is read from the app's own "online_config" SharedPreferences,
 * where a run or a test puts it, and an unset one is the empty string.
 */
public class OnlineConfigAgent {
    public static final String PREFERENCES = "online_config";
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public void setDebugMode(boolean debug) {
    }
}
