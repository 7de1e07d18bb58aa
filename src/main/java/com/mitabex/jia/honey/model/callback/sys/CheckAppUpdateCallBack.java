/*
 * Passes an update type back as a String through onCheckApp, with no failure method.
 */
package com.mitabex.jia.honey.model.callback.sys;

public interface CheckAppUpdateCallBack {
    void onCheckApp(String updateType);
}
