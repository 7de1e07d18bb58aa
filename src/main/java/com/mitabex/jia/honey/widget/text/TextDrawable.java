/*
 * Adds helpers that replace one compound drawable while keeping the other three, and that set the
 * text with spans over one range. Drawables get bounds before they are set because
 * setCompoundDrawables draws them at their existing bounds; the left one uses leftWidth and
 * leftHeight once these are set.
 */
package com.mitabex.jia.honey.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A TextView whose left and top drawables can be swapped from code (the left one at a chosen
 * size) and whose text can be styled over a range with spans.
 */
public class TextDrawable extends AppCompatTextView {
    /**
     * Negative means unset, and the left drawable then uses its intrinsic width and height.
     */
    private int leftWidth = -1, leftHeight = -1;

    public TextDrawable(Context context) {
        this(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Drawable load(int resId) {
        // Resource id 0 gives null, which removes that drawable.
        return resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * Size of the left drawable from now on; without it the drawable keeps its own size.
     */
    public void setDrawableLeftWH(int width, int height) {
        leftWidth = width;
        leftHeight = height;
        // Index 0 of the returned array is the left drawable, which is resized by setting it
        // again.
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            setDrawableLeft(left);
        }
    }

    public void setDrawableLeft(int resId) {
        setDrawableLeft(load(resId));
    }

    public void setDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, leftWidth >= 0 ? leftWidth : drawable.getIntrinsicWidth(),
                    leftHeight >= 0 ? leftHeight : drawable.getIntrinsicHeight());
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(drawable, d[1], d[2], d[3]);
    }

    public void setDrawableTop(int resId) {
        setDrawableTop(load(resId));
    }

    public void setDrawableTop(Drawable drawable) {
        if (drawable != null) {
            // The top drawable always takes its intrinsic size; the left size does not apply here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], drawable, d[2], d[3]);
    }

    /**
     * Sets the text and applies the spans to the characters from start to end (exclusive).
     */
    public void setSpan(CharSequence text, int start, int end, Object... spans) {
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            // The same start and end are used for every span. With EXCLUSIVE_EXCLUSIVE, text typed
            // later at either edge is not styled. Both indexes must lie within the text's length.
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }

    /**
     * Applies the spans to a range of the current text, keeping the spans it already has.
     */
    public void setSpan(int start, int end, Object... spans) {
        setSpan(getText(), start, end, spans);
    }
}
