/*
 * Paints a white rounded card with a soft shadow behind the FrameLayout's children. The corner
 * radius and shadow size are fixed from screen density in the constructor, and the card's size
 * comes from the view's current size at each draw.
 */
package com.mitabex.jia.honey.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawing a soft rounded shadow behind its content; the padding leaves room for it.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius, shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 22 * density;
        shadow = 5 * density;
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadow, 0, shadow / 3, 0x33000000);
        // On older Android releases, hardware-accelerated canvases don't render shadow layers on
        // shapes, so this view draws in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default, which would leave the card undrawn.
        setWillNotDraw(false);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            // This runs only when no padding was given, so XML padding wins; the cast truncates,
            // e.g. density 2.75 gives shadow 13.75 and padding 13.
            int p = (int) shadow;
            setPadding(p, p, p, p);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        // Children are drawn after this in dispatchDraw, so the card lies behind them.
        super.onDraw(canvas);
    }
}
