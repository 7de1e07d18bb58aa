/*
 * Single boolean isClick delivered through onSaveVideoAuth, with no failure method.
 */
package com.mitabex.jia.honey.model.callback.user;

public interface SaveVideoAuthCallBack {
    void onSaveVideoAuth(boolean isClick);
}
