/*
 * Stage bounds are in percent; onDraw turns the level into that stage's share of the width, and
 * ChargeLineTwo passes other bounds through the protected constructor.
 */
package com.syvovex.batterymanager.UI.View;

import android.content.Context;
import android.graphics.Canvas;

/**
 * The line of the first charging stage, 0 to 80 %: it spans the share of the canvas width that
 * the level has covered of that stage.
 */
public class ChargeLineOne extends ChargeLevelViewInsert {
    private final float stageStart;
    private final float stageEnd;

    public ChargeLineOne(Context context, int status) {
        this(context, status, 0, 80);
    }

    protected ChargeLineOne(Context context, int status, float stageStart, float stageEnd) {
        super(context, status);
        this.stageStart = stageStart;
        this.stageEnd = stageEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float percent = currentCount * 100 / maxCount;
        // Clamped to 0..1: level 50 gives 50 / 80 = 0.625 of the width and level 90 gives 1, while
        // in the 80 to 100 stage level 50 gives 0.
        float share = Math.max(0, Math.min(1, (percent - stageStart) / (stageEnd - stageStart)));
        canvas.drawRect(0, 0, canvas.getWidth() * share, canvas.getHeight(), paint());
    }
}
