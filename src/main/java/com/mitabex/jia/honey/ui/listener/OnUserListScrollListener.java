/*
 * Callback for list scrolling that receives an up flag and the accumulated vertical offset totalY.
 */
package com.mitabex.jia.honey.ui.listener;

/**
 * 用户列表滚动监听
 */
public interface OnUserListScrollListener {
    void onScroll(boolean up, int totalY);
}
