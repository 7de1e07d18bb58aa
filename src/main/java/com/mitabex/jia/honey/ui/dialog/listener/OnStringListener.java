/*
 * Declares a callback that passes a single string result to its listener.
 */
package com.mitabex.jia.honey.ui.dialog.listener;

public interface OnStringListener {
    void onString(String content);
}
