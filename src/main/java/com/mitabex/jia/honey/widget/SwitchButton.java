/*
 * Custom-drawn two-state toggle. The click listener installed in the constructor flips the state
 * through setChecked, which redraws and notifies; onDraw reads isChecked to pick the track colour
 * and the thumb's side.
 */
package com.mitabex.jia.honey.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb on the left (off) or right (on). A tap
 * toggles it; every change of the checked state, by tap or by setChecked, is reported to the
 * OnCheckedChangeListener.
 */
public class SwitchButton extends View {
    private boolean isChecked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
        // Taps go through setChecked, so they get the same no-op check and listener call as
        // changes made from code.
        setOnClickListener(v -> setChecked(!isChecked));
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again does nothing, so the listener fires only on real
        // changes.
        if (checked == isChecked) {
            return;
        }
        isChecked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 50 x 30 dp; resolveSize takes an exact size when the parent gives one and
        // caps the default under an at-most limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track ends are semicircles. The thumb's radius of r -
        // border leaves a ring of track colour: h = 60 px at density 2 gives r 30, border 3 and a
        // thumb of radius 27.
        float h = getHeight(), w = getWidth(), r = h / 2, border = 1.5f * density;
        paint.setColor(isChecked ? Color.parseColor("#51d367") : Color.parseColor("#dddddd"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isChecked ? w - r : r, r, r - border, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
