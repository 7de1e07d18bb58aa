/*
 * Builds a SwipeToLoadView in a plain Activity, sized 800 by 1200 with a linear layout manager,
 * and drives it with made-up touch streams. pull() sends a down, five moves and an up, then idles
 * the main looper, so any posted refresh callback runs before refreshes is read. The tests check
 * the pull threshold and that a refresh started from code reaches a listener set afterwards.
 */
package com.mitabex.jia.honey.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pull-to-refresh list (in the app, whose context the footer's size needs): a pull past the header refreshes, a short one doesn't; refreshing set from code calls the listener too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.mitabex.jia.honey.app.App.class)
public class SwipeToLoadViewTest {
    private SwipeToLoadView view;
    /**
     * Incremented by the refresh listeners. It starts at 0 in each test because JUnit builds a new
     * instance per test.
     */
    private int refreshes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new SwipeToLoadView(activity);
        // Fixed 800 by 1200 layout params give the view a real size to measure the gestures
        // against.
        activity.setContentView(view, new ViewGroup.LayoutParams(800, 1200));
        view.setLayoutManager(new LinearLayoutManager(activity));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pull(float dy) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts at x=400, y=100 and moves down by dy in five equal steps. For dy=600
        // the moves land at 220, 340, 460, 580 and 700, and the up at 700.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 400, 100 + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 400, 100 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullCallsRefreshListener() {
        view.setOnRefreshListener(() -> refreshes++);
        // A 20 px pull stays short of the threshold: no callback and no refreshing state.
        pull(20);
        assertEquals(0, refreshes);
        assertFalse(view.isRefreshing());
        // A 600 px pull goes past it. The listener runs once, and the view stays refreshing until
        // setRefreshing(false) is called.
        pull(600);
        assertEquals(1, refreshes);
        assertTrue(view.isRefreshing());
        view.setRefreshing(false);
        assertFalse(view.isRefreshing());
    }

    @Test
    public void refreshingSetBeforeListenerStillReachesIt() {
        // UserLabelActivity sets refreshing in obtainData, before initEvent sets the listener.
        view.setRefreshing(true);
        view.setOnRefreshListener(() -> refreshes++);
        // The count is read only after idling the looper, once the listener has been set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshes);
    }
}
