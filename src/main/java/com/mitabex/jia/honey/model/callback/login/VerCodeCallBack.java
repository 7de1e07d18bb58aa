/*
 * Reports two independent boolean outcomes, one through getCode and one through mathCode.
 */
package com.mitabex.jia.honey.model.callback.login;

public interface VerCodeCallBack {
    void getCode(boolean isSuc);
    void mathCode(boolean isSuc);
}
