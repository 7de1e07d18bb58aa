/*
 * Receives the confirmed index of each of the three columns, plus the view passed to show.
 */
package com.mitabex.jia.honey.widget.pickerview.listener;

import android.view.View;

/**
 * Called when the options picker is confirmed, with the chosen index of each column and the view
 * the picker was shown for.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
