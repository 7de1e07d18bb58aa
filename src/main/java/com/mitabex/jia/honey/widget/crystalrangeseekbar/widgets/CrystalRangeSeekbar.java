/*
 * Maps values in [minValue, maxValue] linearly onto a track, which is the view's width minus
 * padding and one thumb diameter; each thumb's centre sits thumbRadius right of thumbOffset. The
 * chained setters only store configuration, and apply() turns the start values into the selection.
 * A touch turns x back into a rounded value and moves one thumb. Every selection change goes
 * through changed(), which redraws and calls both listeners.
 */
package com.mitabex.jia.honey.widget.crystalrangeseekbar.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a whole-number range between the minimum and maximum value; the
 * thumbs stay at least the gap apart. Every change is reported as values (OnRangeSeekbarChangeListener)
 * and as the thumbs' pixel offsets from the bar's left edge (OnPercentageListener).
 */
public class CrystalRangeSeekbar extends View {
    private float minValue = 0, maxValue = 100, minStartValue = 0, maxStartValue = 100, gap = 0;
    private float selectedMin = 0, selectedMax = 100;
    /**
     * Picked on ACTION_DOWN and kept for the moves that follow in the same gesture.
     */
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    private OnPercentageListener onPercentageListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius, barHeight;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barHeight = 3 * density;
    }

    /**
     * These setters neither redraw nor notify; the selection changes only in apply().
     */
    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /**
     * The smallest distance, in values, between the two thumbs.
     */
    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = gap;
        return this;
    }

    /**
     * Puts the thumbs on the start values (kept inside the range) and reports them.
     */
    public void apply() {
        selectedMin = clamp(minStartValue, minValue, maxValue);
        // The max start is clamped to at least the min start; gap is not enforced here, only while
        // dragging.
        selectedMax = clamp(maxStartValue, selectedMin, maxValue);
        changed();
    }

    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        onRangeSeekbarChangeListener = listener;
    }

    public void setOnPercentageListener(OnPercentageListener listener) {
        onPercentageListener = listener;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(v, hi));
    }

    private float trackWidth() {
        // Subtracting one thumb diameter keeps both thumb circles inside the padding at the ends;
        // the result is 0 when the view is too narrow.
        return Math.max(getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius, 0);
    }

    /** Offset of the thumb's left edge from the bar's left edge, in px. */
    private float thumbOffset(float value) {
        float range = maxValue - minValue;
        // E.g. range 0–100, width 300 px, no padding and thumbRadius 24 give a track of 252; value
        // 50 gives 126, so the thumb centre lands at 150. An empty or inverted range puts every
        // value at the left.
        return getPaddingLeft() + (range <= 0 ? 0 : (value - minValue) / range * trackWidth());
    }

    private void changed() {
        invalidate();
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
        // Pixel offsets need a width, so before the first layout only the value listener is
        // called.
        if (onPercentageListener != null && getWidth() > 0) {
            onPercentageListener.onMin(this, thumbOffset(selectedMin));
            onPercentageListener.onMax(this, thumbOffset(selectedMax));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted, so the listeners get the new offsets after the current layout pass rather than
        // during it.
        post(this::changed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + thumbRadius, right = left + trackWidth();
        float x1 = thumbOffset(selectedMin) + thumbRadius, x2 = thumbOffset(selectedMax) + thumbRadius;
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawRoundRect(left, cy - barHeight / 2, right, cy + barHeight / 2, barHeight, barHeight, paint);
        paint.setColor(Color.parseColor("#f83877"));
        canvas.drawRect(x1, cy - barHeight / 2, x2, cy + barHeight / 2, paint);
        paint.setColor(Color.WHITE);
        // The paint is shared, so the shadow is set only for the thumbs and cleared again so the
        // next draw's bars have none.
        paint.setShadowLayer(thumbRadius / 4, 0, 0, 0x33000000);
        canvas.drawCircle(x1, cy, thumbRadius - 2, paint);
        canvas.drawCircle(x2, cy, thumbRadius - 2, paint);
        paint.clearShadowLayer();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets other views take the touch; it also avoids dividing by a zero track
        // width below.
        if (!isEnabled() || trackWidth() <= 0) {
            return false;
        }
        // This is the inverse of thumbOffset. With the numbers above, x = 150 gives (150 - 24) /
        // 252 * 100 = 50, which is then rounded so the thumbs snap to whole values.
        float value = minValue + (event.getX() - getPaddingLeft() - thumbRadius) / trackWidth() * (maxValue - minValue);
        value = Math.round(clamp(value, minValue, maxValue));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer to the finger is the one that moves.
                draggingMin = Math.abs(value - selectedMin) < Math.abs(value - selectedMax)
                        || (value < selectedMin);
                // On a tie, the max thumb moves unless the finger is left of the min thumb. When
                // both thumbs share a value, touching left of them picks min and anywhere else
                // picks max.
                getParent().requestDisallowInterceptTouchEvent(true);
            // There is no break, so ACTION_DOWN falls through to here and the chosen thumb jumps
            // to the finger at once.
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) {
                    // Keeps at least gap between the thumbs: min can rise to selectedMax - gap,
                    // and max can fall to selectedMin + gap.
                    selectedMin = clamp(value, minValue, selectedMax - gap);
                } else {
                    selectedMax = clamp(value, selectedMin + gap, maxValue);
                }
                // Listeners are called on every move event, even when the rounded value is
                // unchanged.
                changed();
                return true;
            default:
                return true;
        }
    }

    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }

    /**
     * Reports where each thumb sits, as its left edge's offset from the bar's left in px.
     */
    public interface OnPercentageListener {
        void onMin(CrystalRangeSeekbar crsb, double percentage);

        void onMax(CrystalRangeSeekbar crsb, double percentage);
    }
}
