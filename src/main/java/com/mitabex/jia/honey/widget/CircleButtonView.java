/*
 * Draws a round record button and measures a recording with a linear ValueAnimator. The animator
 * runs from 0 to maxTime*1000 over the same number of milliseconds, so its value is the elapsed
 * time. Touch events only notify the listener, while start() and stop() own isRecording and the
 * animator. Each frame stores the value in currentProgress and redraws, and onDraw turns it into a
 * clockwise arc from the top.
 */
package com.mitabex.jia.honey.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The press-and-hold record button: pressing calls onStart, and the caller starts the ring with
 * start(); releasing, or reaching the maximum time, calls onStop while recording. The ring shows
 * the recorded time out of the maximum.
 */
public class CircleButtonView extends View {
    /**
     * start() reads it for the animator's range and length, and onDraw reads it to scale the arc.
     */
    private int maxTime = 10; // s
    /**
     * start() and stop(true) reset it to 0. stop(false) keeps the last value, so the partial ring
     * stays drawn.
     */
    private float currentProgress = 0; // ms
    private boolean isRecording = false;
    private ValueAnimator animator;
    private OnButtonStatusChangeListener onButtonStatusChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * 5 dp converted to pixels once, for example 10 px at density 2.
     */
    private final float ringWidth;

    public CircleButtonView(Context context) {
        this(context, null);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = 5 * getResources().getDisplayMetrics().density;
    }

    /**
     * Longest recording, in seconds.
     */
    public void setMaxTime(int maxTime) {
        // An animator already running keeps its old length, but onDraw scales the arc by the new
        // value at once.
        this.maxTime = maxTime;
    }

    public void setOnStatusChangeListener(OnButtonStatusChangeListener listener) {
        onButtonStatusChangeListener = listener;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Time recorded so far, in milliseconds.
     */
    public float getCurrentProgress() {
        return currentProgress;
    }

    /**
     * Starts the ring; when it is full the button stops as if released.
     */
    public void start() {
        // A second start while recording is ignored, so the running animator and its progress are
        // kept.
        if (isRecording) {
            return;
        }
        isRecording = true;
        currentProgress = 0;
        // Value and duration use the same number: maxTime 10 gives 0 to 10000 over 10000 ms, so
        // currentProgress equals the elapsed milliseconds.
        animator = ValueAnimator.ofFloat(0, maxTime * 1000f);
        animator.setDuration(maxTime * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            currentProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each animator has its own flag, so ending after cancel() can be told apart from
            // running to the end.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onStop fires here only when the ring filled on its own. cancel() calls
                // onAnimationCancel before onAnimationEnd, so stop() never causes a second onStop.
                // isRecording stays true after this until stop() is called.
                if (!cancelled && isRecording && onButtonStatusChangeListener != null) {
                    onButtonStatusChangeListener.onStop();
                }
            }
        });
        animator.start();
    }

    /**
     * Stops the ring; reset also empties it.
     */
    public void stop(boolean reset) {
        // Cleared before cancelling, so anything that runs during cancel already sees the view as
        // not recording.
        isRecording = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (reset) {
            currentProgress = 0;
        }
        // Redraws so the inner circle goes back to its idle size and colour.
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // While enabled, every action returns true, so the view receives the whole gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down always calls onStart, even during a recording; the view never calls start()
                // itself.
                if (onButtonStatusChangeListener != null) {
                    onButtonStatusChangeListener.onStart();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel only reports onStop; isRecording stays true until stop() is called.
                if (isRecording && onButtonStatusChangeListener != null) {
                    onButtonStatusChangeListener.onStop();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the smaller side, so the button stays round in a view that is not square.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66FFFFFF);
        // Drawing order: a translucent white backdrop, then the inner circle at 0.5 of r while
        // recording or 0.75 when idle, then the progress ring on top.
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(isRecording ? Color.parseColor("#f8145b") : Color.WHITE);
        canvas.drawCircle(cx, cy, r * (isRecording ? 0.5f : 0.75f), paint);
        if (currentProgress > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ringWidth);
            paint.setColor(Color.parseColor("#f8145b"));
            // The bounds are inset by half the stroke width so the stroke stays inside the view.
            // For example, r 50 and a ring of 10 give bounds from 5 to 95 in a 100 px square.
            oval.set(cx - r + ringWidth / 2, cy - r + ringWidth / 2, cx + r - ringWidth / 2, cy + r - ringWidth / 2);
            // The arc starts at -90 degrees, the top, and sweeps clockwise. For example, 2500 ms
            // of a 10 s maximum sweeps 90 degrees.
            canvas.drawArc(oval, -90, currentProgress / (maxTime * 1000f) * 360, false, paint);
        }
    }

    /**
     * onStart fires on touch down. onStop fires on release or cancel while recording, and when the
     * ring fills.
     */
    public interface OnButtonStatusChangeListener {
        void onStart();

        void onStop();
    }
}
