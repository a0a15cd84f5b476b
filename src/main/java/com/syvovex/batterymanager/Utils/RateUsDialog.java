/*
 * Dialog asking the user to rate the app, plus a counter helper that decides when to show it.
 * isTimeTo keeps a per-key call count in the named preferences file. onCreateDialog builds an
 * alert whose confirm button passes the activity to UiUtils.starInStore, while cancel only
 * dismisses.
 */
package com.syvovex.batterymanager.Utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.syvovex.batterymanager.R;

public class RateUsDialog extends DialogFragment{

    public static boolean isTimeTo(Context context, String sharedPreferencesName, String itemKey, int cycleCount,
                                   int cycleIndex) {

        SharedPreferences sp = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // The count starts at 1 and the incremented value is stored before the test. With
        // cycleCount 5 and cycleIndex 3, this returns true on calls 3, 8, 13 and so on. A
        // cycleCount of 0 throws ArithmeticException.
        int count = sp.getInt(itemKey, 1);

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(itemKey, count + 1);
        // apply writes asynchronously: the new count is visible in memory at once but reaches disk
        // later.
        editor.apply();

        return count % cycleCount == cycleIndex;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getString(R.string.rate_us_dialog_title))
                .setMessage(getActivity().getString(R.string.rate_us_dialog_content))
                .setNegativeButton(R.string.rate_us_dialog_cancle_string, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.rate_us_dialog_confirm_string, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        UiUtils.starInStore(getActivity());
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
