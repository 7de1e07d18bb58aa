/*
 * Delivers a UserDetailsBean on success, or signals failure through a method with no arguments.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.UserDetailsBean;

public interface GetUserInfoCallBack {
    void getUserInfo(UserDetailsBean userDetailsBean);
    void getUserInfoFail();
}
