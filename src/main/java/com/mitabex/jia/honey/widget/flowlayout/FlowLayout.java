/*
 * Measures children with their margins, then runs the same row-wrapping pass twice. onMeasure uses
 * it to size the layout from the total height and widest row, and onLayout uses it to place
 * children with the final width. The layout-params overrides give every child MarginLayoutParams,
 * which the pass casts to.
 */
package com.mitabex.jia.honey.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next one doesn't fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Places the children (with layout = true) or only sums up the height they need; returns the
     * height and, in widthOut[0], the widest row.
     */
    private int flow(int maxWidth, boolean layout, int[] widthOut) {
        // x and y are relative to the padded content area; widest records the right end of the
        // longest row.
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds something, so a child wider than maxWidth sits
            // alone instead of leaving an empty row. E.g. maxWidth 300 with children 120, 120 and
            // 100 wide: the third starts at x 240, 340 > 300, so it opens row two.
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            if (layout) {
                int l = getPaddingLeft() + x + lp.leftMargin, t = getPaddingTop() + y + lp.topMargin;
                child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            widest = Math.max(widest, x);
        }
        if (widthOut != null) {
            widthOut[0] = widest;
        }
        // The last row's height is added here because wrapping only adds finished rows.
        return y + rowHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // measureChildren skips GONE children and calls the measureChild override below, so
        // margins are included.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With no width limit nothing wraps, and all children form one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int[] widest = new int[1];
        int height = flow(maxWidth, false, widest) + getPaddingTop() + getPaddingBottom();
        // An exact width is used as given; otherwise the width is the widest row plus padding,
        // which resolveSize caps under an at-most limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widest[0] + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // With zero space used, each child may be as wide as the parent's content area minus its
        // own margins.
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Takes the width from the final bounds, so rows match the measuring pass when the parent
        // kept the measured width.
        flow(r - l - getPaddingLeft() - getPaddingRight(), true, null);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // checkLayoutParams rejects params without margins, so addView converts them here; only
        // width and height are carried over.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
