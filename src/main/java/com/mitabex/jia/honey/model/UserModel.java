/*
 * Declares the current user's account calls: profile and simplified info, message controls and
 * unread counts, wallet balance and coin history, and the blacklist. It also covers the messaging
 * connection, private space and photos, the verification steps, greetings, labels and profile
 * editing. Each method takes a callback and returns void, so results reach the caller only through
 * that listener. getAccountApprove and fairPrinciple share PeopleApproveCallBack, so one listener
 * receives both verification results. User ids are mixed: getUserInfo takes a String, while
 * messageTop and getPrivateSpace take an int.
 */
package com.mitabex.jia.honey.model;

import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.model.callback.user.AuthSocialCountCallBack;
import com.mitabex.jia.honey.model.callback.user.BackListCallBack;
import com.mitabex.jia.honey.model.callback.user.CertificationCenterCallBack;
import com.mitabex.jia.honey.model.callback.user.CoinRecordCallBack;
import com.mitabex.jia.honey.model.callback.user.ConnectRongIMCallBack;
import com.mitabex.jia.honey.model.callback.user.DynamicLabelCallBack;
import com.mitabex.jia.honey.model.callback.user.EditUserInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.FastSaveUserInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.GetUserInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.MessageTopCallBack;
import com.mitabex.jia.honey.model.callback.user.PeopleApproveCallBack;
import com.mitabex.jia.honey.model.callback.user.PrivatePhotosCallBack;
import com.mitabex.jia.honey.model.callback.user.PrivateSpaceCallBack;
import com.mitabex.jia.honey.model.callback.user.SaveVideoAuthCallBack;
import com.mitabex.jia.honey.model.callback.user.SayHiCallBack;
import com.mitabex.jia.honey.model.callback.user.UnReadCountCallBack;
import com.mitabex.jia.honey.model.callback.user.UserSimInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.WalletCoinNumCallBack;

/**
 * getEditUserInfo loads the editable profile, and fastSaveUserInfo saves it as two JSONObjects,
 * user and info, so callers must split the fields between them. getCoinRecord and getDynamicLabel
 * take a page number but no page size.
 */
public interface UserModel {

    //用户信息
    void getUserInfo(String userId, GetUserInfoCallBack callBack);

    //取消Top（拒绝消息）
    void messageTop(int userId, int type, MessageTopCallBack callBack);

    //消息未读数量
    void unReadCount(UnReadCountCallBack callBack);

    //我的钱包-钱包-账户-余额
    void getWalletCoinNum(WalletCoinNumCallBack callBack);

    //黑名单列表
    void getBackList(BackListCallBack callBack);

    //获取用户极简信息
    void getUserSimInfo(UserSimInfoCallBack callBack);

    //融云服务器连接
    void connectRongIM(ConnectRongIMCallBack connectRongIMCallBack);

    //空间获取不授权认证与私密照片内容
    void getPrivateSpace(int userId, PrivateSpaceCallBack callBack);

    //空间获取自已的私密照片
    void getPrivatePhotos(PrivatePhotosCallBack callBack);

    //保存视频认证视频URL地址
    void saveVideoAuthUrl(String videoAuthUrl, SaveVideoAuthCallBack callBack);

    //获取个人认证社交认证次数
    void getAuthSocialCount(int mediaFrom, String friendOpenId, AuthSocialCountCallBack callBack);

    //账户信息认证
    void getAccountApprove(int account_id, int insertType, String videoAuthUrl, PeopleApproveCallBack callBack);

    //公平原则认证
    void fairPrinciple(int account_id, String reviewDesc, PeopleApproveCallBack callBack);

    //打招呼
    void getGroupSendInfo(SayHiCallBack callBack);

    //标签列表
    void getDynamicLabel(int page, int type, String labelName, DynamicLabelCallBack callBack);

    //获取编辑用户信息
    void getEditUserInfo(EditUserInfoCallBack callBack);

    //保存编辑信息
    void fastSaveUserInfo(JSONObject user, JSONObject info, FastSaveUserInfoCallBack callBack);

    //金币明细
    void getCoinRecord(int page, CoinRecordCallBack callBack);

    //获取认证中心列表
    void certificationCenter(CertificationCenterCallBack callBack);
}
