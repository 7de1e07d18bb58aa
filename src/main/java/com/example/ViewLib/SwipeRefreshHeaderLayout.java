/*
 * Empty FrameLayout base for a top pull-to-refresh header. It implements every SwipeTrigger stage
 * and onRefresh with empty bodies, so a subclass overrides only the stages it reacts to.
 */
package com.example.ViewLib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 顶部下拉刷新
 */

public class SwipeRefreshHeaderLayout extends FrameLayout implements SwipeTrigger, SwipeRefreshTrigger{

    public SwipeRefreshHeaderLayout(Context context) {
        // The one- and two-argument constructors both chain down to the three-argument one, so
        // shared setup belongs there.
        this(context, null);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }
}
