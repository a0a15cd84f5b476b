/*
 * Keeps a running count under fullCount in the private preferences file full. Each call adds one,
 * and the first call stores 1 when nothing is saved yet. The count is held as a decimal string,
 * and commit writes each new value synchronously.
 */
package com.syvovex.batterymanager.Info;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class FullCount {
    public static void fullDetil(Context context){
        SharedPreferences mySharedPreferences = context.getSharedPreferences("full", Activity.MODE_PRIVATE);
        String fullCount = mySharedPreferences.getString("fullCount","");
        if (fullCount.equals("")) {
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("fullCount", "1");
            editor.commit();
        }else{
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("fullCount", String.valueOf(Integer.parseInt(fullCount)+1));
            editor.commit();
        }
    }
}
