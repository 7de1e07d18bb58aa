/*
 * Draws a pill-shaped horizontal progress bar: a full-size rounded background in bgColor, then a
 * rounded bar from the left edge whose width is the fraction currentCount over maxCount. onMeasure
 * stores the width and height that onDraw uses, fixing the height at 20dp unless an exact height
 * is given.
 */
package com.mitabex.jia.honey.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义进度条
 */
public class ProgressView extends View {

    //background of ProgressView
    private int bgColor = 0x1A1A1A1A;
    //color of the ProgressView
    private int progressColor = 0xFF1A1A1A;
    //progress
    private float currentCount;
    /**
     * Divisor for the fill fraction; changing it neither re-clamps currentCount nor redraws.
     */
    private float maxCount = 100;


    private int mWidth;//width of the whole View
    private int mHeight;//height of the whole View

    private Paint mPaint;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Color setters take effect at the next redraw, such as the one setCurrentCount triggers.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public double getMaxCount() {
        return maxCount;
    }

    public void setCurrentCount(float currentCount) {
        // Only the upper bound is clamped; a negative value is stored as is.
        this.currentCount = Math.min(currentCount, maxCount);//不能超过最大值
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        /**
         * 绘制背景
         */
        mPaint.setColor(bgColor);
        RectF bgRect = new RectF(0, 0, mWidth, mHeight);
        // A corner radius of half the height gives round ends; with integer division a 41px height
        // uses a 20px radius.
        canvas.drawRoundRect(bgRect, mHeight / 2, mHeight / 2, mPaint);

        /**
         * 绘制进度条
         */
        float progress = currentCount / maxCount;
        // Example: 30 of 100 in a 300px-wide view gives a 90px bar.
        RectF progressRect = new RectF(0, 0, mWidth * progress, mHeight);
        if (progress != 0) {
            mPaint.setColor(progressColor);
        } else {
            mPaint.setColor(progressColor);
        }
        canvas.drawRoundRect(progressRect, mHeight / 2, mHeight / 2, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under an unspecified width spec the view is zero pixels wide.
        if (wMode == MeasureSpec.EXACTLY || wMode == MeasureSpec.AT_MOST) {//可以设置宽度的时候
            mWidth = wSize;
        } else {//不给定宽度
            mWidth = 0;
        }

        // Any height spec other than EXACTLY yields 20dp, even when an AT_MOST limit is given.
        if (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(20);
        } else {
            mHeight = hSize;
        }

        setMeasuredDimension(mWidth, mHeight);//一定得设置
    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to nearest: 20dp at density 1.33 gives
        // 26.6 + 0.5 = 27.1, cast to 27.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }
}
