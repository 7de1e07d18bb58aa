/*
 * Reports the outcome of onForgetPassword as a single isSuc boolean.
 */
package com.mitabex.jia.honey.model.callback.login;

public interface ForgetPasswordCallBack {
    void onForgetPassword(boolean isSuc);
}
