/*
 * Makes smoothScrollToPosition use a LinearSmoothScroller whose time per pixel is a fixed time per
 * inch divided by the screen's dpi. The speed in inches per second is therefore the same on every
 * density.
 */
package com.mitabex.jia.honey.widget.scrollview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition scrolls at a set, slower speed.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private static final float MILLISECONDS_PER_INCH = 0.3f * 160; // per inch at 160 dpi

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel are 48 / densityDpi, for example 0.1 ms per pixel at 480
                // dpi.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
