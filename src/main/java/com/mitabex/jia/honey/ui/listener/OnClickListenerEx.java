/*
 * Throttles clicks for subclasses that implement onOverClick. onClick forwards a click only when
 * at least interval milliseconds have passed since the last forwarded click; the interval defaults
 * to 1000.
 */
package com.mitabex.jia.honey.ui.listener;

import android.view.View;

/**
 * 可以设置 多少毫秒内，只触发一次
 */
public abstract class OnClickListenerEx implements View.OnClickListener {
    private long lastTime = 0;
    private int interval = 1000;

    public OnClickListenerEx() {
    }

    public OnClickListenerEx(int interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        // lastTime starts at 0, so the first click passes. Clicks inside the window are dropped,
        // not queued: with interval 1000, clicks at 0 ms and 400 ms fire once.
        if (System.currentTimeMillis() - lastTime >= interval) {
            lastTime = System.currentTimeMillis();
            onOverClick(v);
        }
    }

    public abstract void onOverClick(View v);
}
