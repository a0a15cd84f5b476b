/*
 * Reuses ChargeLineOne's drawing, so level 90 fills (90 − 80) / 20, which is half the width.
 */
package com.syvovex.batterymanager.UI.View;

import android.content.Context;

/**
 * The line of the second charging stage, 80 to 100 %.
 */
public class ChargeLineTwo extends ChargeLineOne {
    public ChargeLineTwo(Context context, int status) {
        super(context, status, 80, 100);
    }
}
