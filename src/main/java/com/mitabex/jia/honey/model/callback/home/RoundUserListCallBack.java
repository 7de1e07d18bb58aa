/*
 * On success receives a list of StackBean.UserListBean entries; getRoundUserListFail carries no
 * data.
 */
package com.mitabex.jia.honey.model.callback.home;

import com.mitabex.jia.honey.commot.bean.StackBean;

import java.util.List;

public interface RoundUserListCallBack {
    void getRoundUserList(List<StackBean.UserListBean> list);
    void getRoundUserListFail();
}
