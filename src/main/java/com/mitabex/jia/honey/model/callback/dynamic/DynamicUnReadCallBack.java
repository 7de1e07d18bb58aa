/*
 * Receives the unread count from DynamicModel.getUnRead as a plain int.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

public interface DynamicUnReadCallBack {

    void onUnRead(int count);

}
