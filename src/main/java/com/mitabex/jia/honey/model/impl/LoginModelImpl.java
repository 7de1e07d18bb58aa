/*
 * Sends the phone-based account requests: verification codes, login, registration, password
 * change, and looking up a phone number from a cid. Parameters go into LinkedHashMap maps, sent as
 * a query through OkHttpUtils.get or as a JSON body through postJson. Login and registration parse
 * a LoginBean from the answer. The other calls report only success or failure, and getRealPhone
 * also returns the phone number.
 */
package com.mitabex.jia.honey.model.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.bean.LoginBean;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.model.LoginModel;
import com.mitabex.jia.honey.model.callback.login.ForgetPasswordCallBack;
import com.mitabex.jia.honey.model.callback.login.LoginCallBack;
import com.mitabex.jia.honey.model.callback.login.RealPhoneCallBack;
import com.mitabex.jia.honey.model.callback.login.RegisterCallBack;
import com.mitabex.jia.honey.model.callback.login.VerCodeCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Login and registration. A successful login or registration stores the session (Const.saveUserInfo)
 * and the phone for the next login screen before the caller is told. The callers pass the password
 * where the interface names a verification code, and the user's private data where it names wxBean.
 */
public class LoginModelImpl implements LoginModel {

    /**
     * The callback gets true or false for whether the request succeeded; no code value comes back
     * to the app.
     */
    @Override
    public void sendVerCode(String phone, final VerCodeCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        OkHttpUtils.get(true, "honey/user/sendVerCode", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callBack != null) callBack.getCode(true);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.getCode(false);
            }
        });
    }

    @Override
    public void mathVerCode(String phone, String verCode, final VerCodeCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("verCode", verCode);
        OkHttpUtils.get(true, "honey/user/matchVerCode", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callBack != null) callBack.mathCode(true);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.mathCode(false);
            }
        });
    }

    @Override
    public void register(JSONObject json, JSONObject userPrivate, final RegisterCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Every top-level field of json is copied as it is, and userPrivate is added afterwards. A
        // userPrivate key already in json is therefore replaced by the separate object.
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        map.put("userPrivate", userPrivate);
        // The phone is read before the request so the success handler can store it. A json without
        // userPhone gives null here.
        final String phone = json.getString("userPhone");
        OkHttpUtils.postJson(true, "honey/user/register", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LoginBean bean = JSON.parseObject(data, LoginBean.class);
                // Saving comes before registerSuc, so code run from the callback already sees the
                // new session and stored phone.
                Const.saveUserInfo(bean);
                SysSp.saveLastLoginPhone(phone);
                if (callBack != null) callBack.registerSuc(bean);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.registerFail();
            }
        });
    }

    @Override
    public void login(final String phone, String password, final LoginCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userPhone", phone);
        map.put("loginPassWord", password);
        OkHttpUtils.postJson(true, "honey/user/login", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LoginBean bean = JSON.parseObject(data, LoginBean.class);
                Const.saveUserInfo(bean);
                SysSp.saveLastLoginPhone(phone);
                if (callBack != null) callBack.loginSuc(bean);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // Code 400 means the phone is not registered; the caller opens registration then.
                if (callBack != null) callBack.loginFail(code);
            }
        });
    }

    @Override
    public void getRealPhone(String cid, final RealPhoneCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("cid", cid);
        OkHttpUtils.get(true, "honey/user/getPhoneByYunPianCid", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                String phone = JSON.parseObject(data).getString("phone");
                if (callBack != null) callBack.getRealPhone(true, phone);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.getRealPhone(false, null);
            }
        });
    }

    @Override
    public void forgetPassword(String phone, String password, final ForgetPasswordCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userPhone", phone);
        map.put("loginPassWord", password);
        OkHttpUtils.postJson(true, "honey/user/modifyPassword", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callBack != null) callBack.onForgetPassword(true);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.onForgetPassword(false);
            }
        });
    }
}
