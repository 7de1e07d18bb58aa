/*
 * Delivers one EditUserInfoBean on success; getEditUserInfoFail takes no arguments.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.EditUserInfoBean;

public interface EditUserInfoCallBack {
    void getEditUserInfo(EditUserInfoBean editUserInfoBean);
    void getEditUserInfoFail();
}
