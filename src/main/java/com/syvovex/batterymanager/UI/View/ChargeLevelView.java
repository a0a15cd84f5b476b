/*
 * Custom view that draws a charge level as a filled circle inside three nested rounded shapes. A
 * caller sets currentCount, which onDraw reads as a percentage from 0 to 100. The fill covers the
 * inner shape from its left edge up to a vertical chord at that fraction of its width. onMeasure
 * sets mWidth and mHeight, and onDraw takes every coordinate from them.
 */
package com.syvovex.batterymanager.UI.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ChargeLevelView extends View {
    protected Paint mPaint;
    private float maxCount;
    private float currentCount;
    /**
     * Defaults hold only until onMeasure replaces both.
     */
    private int mWidth = 400, mHeight = 400;

    public ChargeLevelView(Context context, int max) {
        super(context);
        maxCount = max;
        initView(context);

    }
    public ChargeLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxCount = 100;
        initView(context);
    }

    public ChargeLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxCount = 100;
        initView(context);
    }

    private void initView(Context context) {

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // A corner radius of half the height makes each rectangle a circle when the view is
        // square. The same value serves as the vertical centre for the path below.
        int a=mHeight/2;

        System.out.println("max="+maxCount+"  current="+currentCount);

        mPaint.setColor(Color.parseColor("#c5e97f"));
        RectF rectBg=new RectF(0,0,mWidth,mHeight);
        canvas.drawRoundRect(rectBg,a,a,mPaint);
        mPaint.setColor(Color.parseColor("#87bb22"));
        mPaint.setAlpha(230);
        RectF rectBg2=new RectF(20,20,mWidth-20,mHeight-20);
        canvas.drawRoundRect(rectBg2,a,a,mPaint);

        mPaint.setColor(Color.parseColor("#c5e97f"));
        mPaint.setAlpha(255);
        RectF rectBlackBg=new RectF(40,40,mWidth-40,mHeight-40);
        canvas.drawRoundRect(rectBlackBg,a,a,mPaint);

        // 设置抗锯齿
        mPaint.setAntiAlias(true);
        // 绘制圆
        mPaint.setStyle(Paint.Style.FILL );
        // 设置圆的颜色
        mPaint.setColor(Color.parseColor("#e5f7c3"));

        // drawArc without the centre fills the segment cut off by a chord, with angles running
        // clockwise from 3 o'clock. For 75, acos(0.5) gives 60, so the arc starts at 61 and sweeps
        // 238 degrees, filling the left side up to 75% of the width. For 25, rangle is 120, the
        // start is 121 and the sweep is 118. The +1 and -2 trim a degree off each end.
        if(currentCount>50){
            double rangle=Math.acos((currentCount-50)/50)*180/Math.PI;
            canvas.drawArc(rectBlackBg, (int)rangle+1, 360-((int)rangle)*2-2,false, mPaint);
        }else {
            double rangle=180-Math.acos((50-currentCount)/50)*180/Math.PI;
            canvas.drawArc(rectBlackBg, (int)rangle+1, 360-( (int)rangle)*2-2,false, mPaint);
        }
        // Half the chord length of the inner circle (rectBlackBg, radii rx and ry, centred in the
        // view) at x=currentCount*rx/50+40. For example, at 400x400 (rx=ry=160, centre 200,200)
        // 25 gives x=120, offset 80 and r2=160*sqrt(1-0.25)≈138.6.
        float rx=mWidth/2f-40, ry=mHeight/2f-40;
        double r2=ry*Math.sqrt(1-(50-currentCount)/50*((50-currentCount)/50))	;

        Path triangleRight=new Path();
        // The closed quadratic curve runs down the chord and bulges left by half the control
        // offset: 18 px, or 4 px above 90. It is painted in the ring colour, which gives the
        // fill's edge a concave curve.
        triangleRight.moveTo(currentCount*rx/50+40,a-(int)r2);
        if(currentCount>90){
            triangleRight.quadTo((int)(currentCount*rx/50+32),a,currentCount*rx/50+40,(int)r2+a);
        }else {
            triangleRight.quadTo((int)(currentCount*rx/50+4),a,currentCount*rx/50+40,(int)r2+a);
        }

        triangleRight.close();
        mPaint.setColor(Color.parseColor("#c5e97f"));
        canvas.drawPath(triangleRight, mPaint);
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. For example, 15 dip at density 2.75 gives 41.25 + 0.5 =
        // 41.75, which truncates to 41.
        return (int) (dip * density + 0.5f * (dip >= 0 ? 1 : -1));
    }
    // 设置最大值

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }
    // 设置当前值

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取宽高数值和模式
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 测量宽
        if (widthModel == MeasureSpec.EXACTLY
                || widthModel == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }

        // 测量高
        if (heightModel == MeasureSpec.AT_MOST || heightModel == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(15);
        } else {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }
}
