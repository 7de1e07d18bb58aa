/*
 * Receives a single outcome flag for a DynamicModel.releaseDynamic request.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

public interface ReleaseDynamicCallBack {

    void onReleaseDynamic(boolean is);

}
