package com.example.ViewLib;

/**
 * 底部上拉加载监听
 */

public interface OnLoadMoreListener {

    /**
     * 触发上拉加载
     */
    void onLoadMore();
}
