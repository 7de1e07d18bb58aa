/*
 * Tracks the soft keyboard in a window that does not resize for it. A global layout listener on
 * the first child of the content view compares the bottom of the visible window frame with the
 * root view's height on every layout pass. Without a listener it sets that child's height to the
 * space left above the keyboard and requests layout. With a listener it only passes the keyboard
 * height on and leaves the layout alone.
 */
package com.mitabex.jia.honey.commot.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Works around adjustResize not resizing full-screen/translucent windows: watches the visible
 * window area and either shrinks the content view to it, or only reports the keyboard height to a
 * listener (which then moves its own views).
 */
public class AndroidBug5497Workaround {

    public interface OnKeyboardListener {
        /**
         * @param keyBoardHeight pixels covered by the keyboard, 0 when it is hidden
         */
        void onKeyboardChange(int keyBoardHeight);
    }

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity, null);
    }

    public static void assistActivity(Activity activity, OnKeyboardListener listener) {
        new AndroidBug5497Workaround(activity, listener);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private final OnKeyboardListener listener;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity, OnKeyboardListener listener) {
        this.listener = listener;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // setContentView must already have run: child 0 of android.R.id.content is the layout
        // being resized, and its params are cast to FrameLayout params because the content view is
        // a FrameLayout.
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Layout passes fire often. Acting only when the visible bottom changes means that the
        // requestLayout below triggers one more pass, which then returns here.
        if (usableHeightNow == usableHeightPrevious) return;
        usableHeightPrevious = usableHeightNow;
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // Less than a quarter of the screen is taken to be system bars, not a keyboard.
        int keyBoardHeight = heightDifference > usableHeightSansKeyboard / 4 ? heightDifference : 0;
        if (listener != null) {
            listener.onKeyboardChange(keyBoardHeight);
        } else {
            // Example: root height 2000 and visible bottom 1200 give a difference of 800, which is
            // over 500, so the child gets height 1200. A visible bottom of 1900 gives a difference
            // of 100, which counts as 0, so the height goes back to 2000.
            frameLayoutParams.height = usableHeightSansKeyboard - keyBoardHeight;
            mChildOfContent.requestLayout();
        }
    }
}
