/*
 * Single boolean result, named isBoo, delivered through onFastSaveUserInfo.
 */
package com.mitabex.jia.honey.model.callback.user;

public interface FastSaveUserInfoCallBack {
    void onFastSaveUserInfo(boolean isBoo);
}
