/*
 * A touch listener meant for the same EditText it was built with. On each event, if that
 * EditText's text can scroll, it asks the parent not to intercept until the gesture ends.
 */
package com.mitabex.jia.honey.widget.edittext;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch listener for a multi-line EditText inside a scrolling parent: while the text itself can
 * scroll, the parent is kept from taking the gesture.
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {
    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches on other views, and text that fits without scrolling, are left to the parent as
        // usual.
        if (view == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Released on up or cancel, so the parent can intercept later gestures.
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // false lets the EditText run its own touch handling, which does the scrolling itself.
        return false;
    }
}
