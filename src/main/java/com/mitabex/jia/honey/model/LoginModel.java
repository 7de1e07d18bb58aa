/*
 * Covers the phone-based account flow: sending and checking a verification code, registering,
 * logging in, looking up a real phone number and resetting a password. sendVerCode and mathVerCode
 * share VerCodeCallBack, so one listener receives both results. register takes two fastjson
 * JSONObject payloads rather than typed fields.
 */
package com.mitabex.jia.honey.model;

import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.model.callback.login.ForgetPasswordCallBack;
import com.mitabex.jia.honey.model.callback.login.LoginCallBack;
import com.mitabex.jia.honey.model.callback.login.RealPhoneCallBack;
import com.mitabex.jia.honey.model.callback.login.RegisterCallBack;
import com.mitabex.jia.honey.model.callback.login.VerCodeCallBack;

public interface LoginModel {

    //发送验证码
    void sendVerCode(String phone, VerCodeCallBack callBack);

    //校验验证码
    void mathVerCode(String phone, String verCode, VerCodeCallBack callBack);

    //注册
    void register(JSONObject json, JSONObject wxBean, RegisterCallBack callBack);

    //登录
    void login(String phone, String verCode, LoginCallBack callBack);

    //获取真实号码
    void getRealPhone(String phone, RealPhoneCallBack callBack);

    //忘记密码
    void forgetPassword(String phone, String password, ForgetPasswordCallBack callBack);

}
