/*
 * Two no-argument methods, one signalling connection success and one signalling failure.
 */
package com.mitabex.jia.honey.model.callback.user;

public interface ConnectRongIMCallBack {
    void onConnectSuc();
    void onConnectFail();
}
