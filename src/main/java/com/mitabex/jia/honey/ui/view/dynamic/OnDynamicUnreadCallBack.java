/*
 * Receives the unread post count reported with each list result.
 */
package com.mitabex.jia.honey.ui.view.dynamic;

public interface OnDynamicUnreadCallBack {
    void onUnRead(int unReadNum);
}
