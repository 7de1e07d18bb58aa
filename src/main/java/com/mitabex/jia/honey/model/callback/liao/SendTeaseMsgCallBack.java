/*
 * Single-method callback reporting the outcome of onSendTeaseMsg as one boolean.
 */
package com.mitabex.jia.honey.model.callback.liao;

public interface SendTeaseMsgCallBack {
    void onSendTeaseMsg(boolean isSuc);
}
