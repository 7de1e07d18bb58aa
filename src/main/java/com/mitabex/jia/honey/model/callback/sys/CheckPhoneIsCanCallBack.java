/*
 * Reports one boolean isCan through onCheckPhoneIsCan, with no failure method.
 */
package com.mitabex.jia.honey.model.callback.sys;

public interface CheckPhoneIsCanCallBack {
    void onCheckPhoneIsCan(boolean isCan);
}
