/*
 * Delivers a page of SignUpUserBean items with the total and a refresh flag. Failure passes only
 * the page number, which success does not carry.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

import com.mitabex.jia.honey.commot.bean.dynamic.SignUpUserBean;

import java.util.List;

public interface SignUpUserCallBack {

    void getSignUpUser(List<SignUpUserBean> list, int total, boolean isRefresh);

    void getSignUpUserFail(int page);

}
