/*
 * Callback that receives an unlock result along with two integer type codes.
 */
package com.mitabex.jia.honey.commot.help.listener;

public interface UnLockCallBack {

    void onUnLock(boolean unLock, int unLockType, int authorizedType);
}
