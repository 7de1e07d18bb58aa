/*
 * Single-method callback that hands over a user id together with an int entry value.
 */
package com.mitabex.jia.honey.commot.dp.listener;

public interface ChatUserCallBack {
    void isChatUser(String userId, int entry);
}
