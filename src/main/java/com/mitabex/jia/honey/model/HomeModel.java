/*
 * Requests home-screen user lists plus two actions, withdraw and strokeUser, each reporting
 * through its own callback type. The recommended list pages by pageNo and pageSize.
 * getRoundUserList instead takes an open-ended LinkedHashMap of parameters, which keeps insertion
 * order. strokeUser takes two fastjson JSONArray payloads.
 */
package com.mitabex.jia.honey.model;

import com.alibaba.fastjson.JSONArray;
import com.mitabex.jia.honey.model.callback.home.RoundUserListCallBack;
import com.mitabex.jia.honey.model.callback.home.StrokeUserCallBack;
import com.mitabex.jia.honey.model.callback.home.UserListCallBack;
import com.mitabex.jia.honey.model.callback.home.WithdrawCallBack;

import java.util.LinkedHashMap;

public interface HomeModel {

    //获取首页推荐列表
    void getUserList(int pageNo, int pageSize, UserListCallBack callBack);

    //获取同城好友、共同好友列表
    void getRoundUserList(LinkedHashMap<String, Object> parm, RoundUserListCallBack callBack);

    //撤回
    void withdraw(int from, WithdrawCallBack callBack);

    //拳打脚踢
    void strokeUser(JSONArray json, JSONArray kickJson, StrokeUserCallBack callBack);
}
