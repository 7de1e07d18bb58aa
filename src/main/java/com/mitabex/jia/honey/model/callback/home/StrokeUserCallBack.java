/*
 * Single-method callback reporting the outcome of onStrokeUser as one boolean.
 */
package com.mitabex.jia.honey.model.callback.home;

public interface StrokeUserCallBack {
    void onStrokeUser(boolean isSuc);
}
