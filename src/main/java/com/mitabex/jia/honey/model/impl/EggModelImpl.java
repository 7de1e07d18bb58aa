/*
 * Requests the remaining egg count and a random user from the server, both reported through one
 * RandomUserCallBack. Each call ends in that callback whether it succeeds or fails, and the
 * failure path of the random-user request can also set the count.
 */
package com.mitabex.jia.honey.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mitabex.jia.honey.commot.bean.RandomUserBean;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.model.EggModel;
import com.mitabex.jia.honey.model.callback.egg.RandomUserCallBack;

public class EggModelImpl implements EggModel {
    @Override
    public void getRandomCount(final RandomUserCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getSmashEggsNum", null, new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The count is read from surplusSmashEggsNum. A missing field gives 0.
                int num = JSON.parseObject(result).getIntValue("surplusSmashEggsNum");
                if (callBack != null) {
                    callBack.randomCount(num);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    // Failure passes -200 rather than 0, so the callback can tell a failed request
                    // from a real count of 0.
                    callBack.randomCount(-200);
                }
            }
        });
    }

    @Override
    public void getRandomUser(final RandomUserCallBack callBack) {
        OkHttpUtils.get("honey/user/getRandomUser", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty body or the literal "{}" is treated as "no user" and reported as null,
                // not parsed into an empty bean.
                if (TextUtils.isEmpty(result) || result.equals("{}")) {
                    if (callBack != null) {
                        callBack.getRandomUser(null);
                    }
                } else {
                    RandomUserBean user = JSON.parseObject(result, RandomUserBean.class);
                    if (callBack != null) {
                        callBack.getRandomUser(user);
                    }
                }
            }

            @Override
            public void onFailure(int code, String result) {
                // Code 2001 sets the count to 0 in place of a toast. Any other code shows the
                // server's message as a toast, even when callBack is null.
                if (code == 2001) {
                    if (callBack != null) {
                        callBack.randomCount(0);
                    }
                } else {
                    ToastUtils.show(result);
                }
                // This runs after either branch, so on code 2001 the callback gets randomCount(0)
                // first and then getRandomUser(null).
                if (callBack != null) {
                    callBack.getRandomUser(null);
                }
            }
        });
    }
}
