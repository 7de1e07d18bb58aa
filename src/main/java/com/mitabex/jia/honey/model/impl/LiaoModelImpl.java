/*
 * Wraps four quick-match requests: fetching one user to offer, fetching the stock message texts,
 * checking whether the current user may chat, and sending a message to a chosen user. Each answer
 * is parsed here and passed to its callback. Each failure takes the same shape as an empty answer
 * (null, false or 0), so callers check the value rather than a separate error path.
 */
package com.mitabex.jia.honey.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mitabex.jia.honey.commot.bean.TeaseUserBean;
import com.mitabex.jia.honey.commot.help.FastJson;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.model.LiaoModel;
import com.mitabex.jia.honey.model.callback.liao.SendTeaseMsgCallBack;
import com.mitabex.jia.honey.model.callback.liao.TeasePowerCallBack;
import com.mitabex.jia.honey.model.callback.liao.TeaseSendMsgCallBack;
import com.mitabex.jia.honey.model.callback.liao.TeaseUserCallBack;

import java.util.LinkedHashMap;

/**
 * Quick match ("撩一下"). The caller of sendTeaseMessage passes the message text and the target
 * user id; getTeasePower is given the TeaseUserBean shown and hands it back with the answer.
 */
public class LiaoModelImpl implements LiaoModel {

    @Override
    public void getTeaseUser(final TeaseUserCallBack callBack) {
        // No query parameters are sent, so the map is null.
        OkHttpUtils.get("honey/user/getTeaseUser", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // No user to offer comes back empty and is reported as null.
                TeaseUserBean bean = TextUtils.isEmpty(data) || "{}".equals(data)
                        ? null : JSON.parseObject(data, TeaseUserBean.class);
                if (callBack != null) callBack.getTeaseUser(bean);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // Failure reports null, the same value as the empty answer above.
                if (callBack != null) callBack.getTeaseUser(null);
            }
        });
    }

    @Override
    public void sendTeaseMessage(String message, String userId, final SendTeaseMsgCallBack callBack) {
        // message and aimUserId are posted as a JSON body. The callback learns only whether the
        // post succeeded.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("message", message);
        map.put("aimUserId", userId);
        OkHttpUtils.postJson(true, "honey/user/sendTeaseMessage", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callBack != null) callBack.onSendTeaseMsg(true);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.onSendTeaseMsg(false);
            }
        });
    }

    @Override
    public void getTeaseSendMsg(final TeaseSendMsgCallBack callBack) {
        OkHttpUtils.get("honey/user/getTeaseSendMsg", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The answer is parsed as a JSON array of plain strings. Failure gives null rather
                // than an empty list.
                if (callBack != null) callBack.getTeaseSendMsg(FastJson.toJsonArr(data, String.class));
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.getTeaseSendMsg(null);
            }
        });
    }

    @Override
    public void getTeasePower(final Object params, final TeasePowerCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getTeasePower", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // type: 1 avatar under review, 2 may chat, 3 no avatar uploaded.
                int type = JSON.parseObject(data).getIntValue("type");
                if (callBack != null) callBack.onHeadPower(params, type);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // 0 on failure is none of the listed types, so callers can tell a failed check
                // from a real answer.
                if (callBack != null) callBack.onHeadPower(params, 0);
            }
        });
    }
}
