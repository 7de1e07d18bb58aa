package com.example.ViewLib;

/**
 * 顶部下拉刷新  底部上拉加载
 */

public interface SwipeTrigger {

    /**
     * 释放
     */
    void onRelease();

    /**
     * 完成
     */
    void onComplete();

    /**
     * 准备刷新
     */
    void onPrepare();

    /**
     * 移动
     */
    void onMove(int y, boolean isComplete, boolean automatic);

    /**
     * 完全复位
     */
    void onReset();

}
