package com.example.ViewLib;

/**
 * 底部上拉加载
 */

public interface SwipeLoadMoreTrigger {

    /**
     * 触发上拉加载
     */
    void onLoadMore();
}
