/*
 * Declares a callback that reports one boolean choice to whoever registered it.
 */
package com.mitabex.jia.honey.ui.dialog.listener;

public interface OnSelectListener {
    void onSel(boolean b);
}
