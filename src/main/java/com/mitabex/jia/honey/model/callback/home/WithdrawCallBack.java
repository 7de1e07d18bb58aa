/*
 * Hands one StackBean.UserListBean to the implementer through onWithdraw, with no failure method.
 */
package com.mitabex.jia.honey.model.callback.home;

import com.mitabex.jia.honey.commot.bean.StackBean;

public interface WithdrawCallBack {
    void onWithdraw(StackBean.UserListBean userListBean);
}
