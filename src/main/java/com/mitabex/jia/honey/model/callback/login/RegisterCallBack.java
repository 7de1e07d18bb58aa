/*
 * Splits results into registerSuc carrying a LoginBean and registerFail carrying nothing.
 */
package com.mitabex.jia.honey.model.callback.login;

import com.mitabex.jia.honey.commot.bean.LoginBean;

public interface RegisterCallBack {
    void registerSuc(LoginBean loginBean);
    void registerFail();
}
