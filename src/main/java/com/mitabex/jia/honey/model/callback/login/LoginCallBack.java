/*
 * Splits results into loginSuc carrying a LoginBean and loginFail carrying an int error code.
 */
package com.mitabex.jia.honey.model.callback.login;

import com.mitabex.jia.honey.commot.bean.LoginBean;

public interface LoginCallBack {
    void loginSuc(LoginBean loginBean);
    void loginFail(int errorCode);
}
