/*
 * A plain View whose colour is fixed by the status given at construction and whose fill comes from
 * setCurrentCount and setMaxCount. The setters do not invalidate, so callers must draw or redraw
 * after setting them. ChargeLineOne and ChargeLineTwo reuse paint() and the counts with their own
 * onDraw.
 */
package com.syvovex.batterymanager.UI.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.view.View;

/**
 * The level picture of the charging screen, drawn into a bitmap: it fills currentCount/maxCount of
 * the canvas height from the top, so the picture turned by 180 degrees fills from the bottom.
 */
public class ChargeLevelViewInsert extends View {
    protected float maxCount = 100;
    protected float currentCount;
    private int status;

    public ChargeLevelViewInsert(Context context, int status) {
        super(context);
        this.status = status;
    }

    /**
     * Green while charging or full, orange otherwise.
     */
    protected Paint paint() {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            mPaint.setColor(Color.parseColor("#87bb22"));
        } else {
            mPaint.setColor(Color.parseColor("#f5a623"));
        }
        return mPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, currentCount 50, maxCount 100 and a canvas 200 pixels high fill the rows
        // from 0 to 100.
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight() * currentCount / maxCount, paint());
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
    }
}
