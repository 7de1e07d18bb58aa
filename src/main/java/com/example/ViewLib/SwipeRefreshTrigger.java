package com.example.ViewLib;

/**
 * 顶部下拉刷新
 */

public interface SwipeRefreshTrigger {

    /**
     * 触发下拉刷新
     */
    void onRefresh();
}
