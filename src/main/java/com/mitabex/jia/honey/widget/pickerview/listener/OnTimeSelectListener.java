/*
 * Receives the confirmed date and the view that was passed to the picker's show.
 */
package com.mitabex.jia.honey.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the time picker is confirmed, with the chosen date and the view the picker was shown
 * for.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
