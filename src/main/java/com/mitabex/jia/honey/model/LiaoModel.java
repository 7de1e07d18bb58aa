/*
 * Groups the tease calls: loading users, sending a tease, reading the remaining send count and
 * checking the home-screen permission, each through its own callback. sendTeaseMessage takes
 * strokeUserJson as a plain String, and getTeasePower accepts an untyped Object for its params.
 */
package com.mitabex.jia.honey.model;

import com.mitabex.jia.honey.model.callback.liao.SendTeaseMsgCallBack;
import com.mitabex.jia.honey.model.callback.liao.TeasePowerCallBack;
import com.mitabex.jia.honey.model.callback.liao.TeaseSendMsgCallBack;
import com.mitabex.jia.honey.model.callback.liao.TeaseUserCallBack;

public interface LiaoModel {

    //撩一下 用户列表
    void getTeaseUser(TeaseUserCallBack callBack);

    //撩一下
    void sendTeaseMessage(String strokeUserJson, String type, SendTeaseMsgCallBack callBack);

    //撩一下 剩余次数
    void getTeaseSendMsg(TeaseSendMsgCallBack callBack);


    //首页撩一下权限
    void getTeasePower(Object params, TeasePowerCallBack callBack);

}
