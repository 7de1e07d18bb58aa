package com.example.ViewLib;

/**
 * 顶部下拉刷新监听
 */

public interface OnRefreshListener {

    /**
     * 触发下拉刷新
     */
    void onRefresh();
}
