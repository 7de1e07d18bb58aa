/*
 * Success delivers UserListBean items with an int count and an isFresh flag; the failure method
 * passes count alone.
 */
package com.mitabex.jia.honey.model.callback.home;

import com.mitabex.jia.honey.commot.bean.UserListBean;

import java.util.List;

public interface UserListCallBack {
    void getUserList(List<UserListBean> userList, int count, boolean isFresh);
    void getUserListFail(int count);
}
