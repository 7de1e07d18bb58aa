/*
 * Passes a boolean isRegister flag together with a String num through getRealPhone.
 */
package com.mitabex.jia.honey.model.callback.login;

public interface RealPhoneCallBack {
    void getRealPhone(boolean isRegister, String num);
}
