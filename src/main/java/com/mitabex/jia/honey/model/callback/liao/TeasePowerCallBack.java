/*
 * Passes an untyped Object with an int type, so any cast of object is left to the implementer.
 */
package com.mitabex.jia.honey.model.callback.liao;

public interface TeasePowerCallBack {
    void onHeadPower(Object object, int type);
}
