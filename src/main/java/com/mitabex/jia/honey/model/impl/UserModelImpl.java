/*
 * Wraps the server's user endpoints and the RongIM chat connection behind the UserModel interface.
 * Each public method builds a LinkedHashMap of request parameters, sends it through OkHttpUtils,
 * parses the JSON reply with fastjson and reports the outcome to the caller's callback. Several
 * replies also update locally stored profile data in UserSp and RongUserSp, or post a RefreshHome
 * event so other screens reload. Three tag lists shared by the unlock and count methods drop a
 * repeated call while an identical one is still waiting for its reply. Paged lists all work out
 * "has more" the same way, by comparing the server's pageNum with the page that was asked for.
 */
package com.mitabex.jia.honey.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.bean.BlacklistBean;
import com.mitabex.jia.honey.commot.bean.CertificationCenterBean;
import com.mitabex.jia.honey.commot.bean.CoinRecordBean;
import com.mitabex.jia.honey.commot.bean.EditUserInfoBean;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.commot.bean.MessageTopBean;
import com.mitabex.jia.honey.commot.bean.PrivateSpaceBean;
import com.mitabex.jia.honey.commot.bean.UserDetailsBean;
import com.mitabex.jia.honey.commot.bean.UserSimInfo;
import com.mitabex.jia.honey.commot.bean.event.RefreshHome;
import com.mitabex.jia.honey.commot.developers.rong.SealManager;
import com.mitabex.jia.honey.commot.dp.RongUserSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.FastJson;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.model.UserModel;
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
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Every callback argument may be null; each handler checks it before calling back, so a caller
 * that only wants the side effects (stored profile data, events) can pass null.
 */
public class UserModelImpl implements UserModel {

    // Tags of requests still in flight, used to drop duplicate calls
    private List<String> fairPrincipleRequests = new ArrayList<>();
    /**
     * Tags here have the form "userId type lookType", so the same user and type under a different
     * lookType counts as a separate request.
     */
    private List<String> accountApproveRequests = new ArrayList<>();
    /**
     * Tags here have the form "userId lookType"; for lookType 3 a tag stays in the list across
     * both the hide-status request and the count request that follows it.
     */
    private List<String> authSocialCountRequests = new ArrayList<>();

    @Override
    public void connectRongIM(ConnectRongIMCallBack callBack) {
        RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // Old chat records are cleared before the fixed private conversation is pinned to
                // the top, and the caller hears of success only after both steps have run.
                SealManager.getInstance().delTwoDayNoChatRecords();
                RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "honey61d5d2446829e77d44c317f3311", true, null);
                if (callBack != null) {
                    callBack.onConnectSuc();
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                // A rejected token is cleared from storage, so the next call to connectRongIM
                // finds no cached token and asks the server for a new one instead of retrying the
                // bad one.
                if (e.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    UserSp.getSingleton().saveRyToken(null);
                    if (callBack != null) {
                        callBack.onConnectFail();
                    }
                } else {
                    // Every other error code is only shown as a toast and logged, and the callback
                    // is not told, so callers get no onConnectFail in this case.
                    ToastUtils.show("连接融云失败  code: " + e.getValue());
                    Logger.e("连接融云失败  code: " + e.getValue());
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        };
        String tokenStr = UserSp.getSingleton().readRyToken();
        // An empty or null stored token counts as missing and leads to a fetch from getRyInfo.
        if (TextUtils.isEmpty(tokenStr)) {
            OkHttpUtils.get("honey/user/getRyInfo", null, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String token = jsonObject.getString("ryToken");
                    // The token is stored before connecting, so a later call reuses it, unless
                    // connect reports it as incorrect, which clears it again.
                    UserSp.getSingleton().saveRyToken(token);
                    RongIM.connect(token, connectCallback);
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    if (callBack != null) {
                        callBack.onConnectFail();
                    }
                }
            });
        } else {
            RongIM.connect(tokenStr, connectCallback);
        }
    }

    @Override
    public void messageTop(int type, final int page, final MessageTopCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNumber", page);
        String url;
        if (type == 1) {
            url = "honey/user/likeMeList";
        } else if (type == 2) {
            url = "honey/user/seeMeList";
        } else {
            url = "honey/user/iLikeList";
        }
        OkHttpUtils.get(true, url, map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                List<MessageTopBean> list = FastJson.toJsonArr(jsonObject.getJSONArray("rows"), MessageTopBean.class);
                // More pages exist only when the server's pageNum is greater than the requested
                // page; for example, pageNum 3 with page 2 gives true, and page 3 gives false.
                boolean isMore = jsonObject.getIntValue("pageNum") > page;
                if (callBack != null) {
                    callBack.getMessageTop(list, page, isMore);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getMessageTopFail(page);
                }
            }
        });
    }

    @Override
    public void getGroupSendInfo(final SayHiCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getGroupSendInfo", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                List<String> headPortraitList = new ArrayList<>();
                List<String> userIdList = new ArrayList<>();
                List<String> nameList = new ArrayList<>();
                List<String> msgList = new ArrayList<>();
                int surplusSayHiNum = jsonObject.getIntValue("surplusSayHiNum");
                JSONArray userListArray = jsonObject.getJSONArray("userList");
                int userSize = userListArray.size();
                // At most eight users are unpacked into the parallel lists; for example, with 12
                // users in userList the three lists get 8 entries each.
                int min = Math.min(userSize, 8);
                for (int i = 0; i < min; i++) {
                    JSONObject object = userListArray.getJSONObject(i);
                    headPortraitList.add(object.getString("headPortrait"));
                    nameList.add(object.getString("name"));
                    userIdList.add(object.getString("userId"));
                }
                JSONArray msgArray = jsonObject.getJSONArray("msgList");
                int msgSize = msgArray.size();
                for (int i = 0; i < msgSize; i++) {
                    msgList.add(msgArray.getString(i));
                }
                if (callBack != null) {
                    // userSize is the full count from the reply, not the capped one, so in the
                    // 12-user example the callback receives 8-entry lists together with 12.
                    callBack.getSayHi(userIdList, headPortraitList, nameList, msgList, surplusSayHiNum, userSize);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getSayHiFail();
                }
            }
        });
    }

    @Override
    public void getUserInfo(String toUserId, final GetUserInfoCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("aimUserId", toUserId);
        OkHttpUtils.get(true, "honey/user/getUserInfo", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                UserDetailsBean userDetailsBean = JSON.parseObject(response, UserDetailsBean.class);
                if (callBack != null) {
                    callBack.getUserInfo(userDetailsBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getUserInfoFail();
                }
            }
        });
    }

    @Override
    public void getEditUserInfo(final EditUserInfoCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getEditUserInfo", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                EditUserInfoBean editUserInfoBean = JSON.parseObject(response, EditUserInfoBean.class);
                if (callBack != null) {
                    callBack.getEditUserInfo(editUserInfoBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getEditUserInfoFail();
                }
            }
        });
    }

    @Override
    public void getPrivatePhotos(final PrivatePhotosCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getPrivatePhotos", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                String photos = jsonObject.getString("privatePhotos");
                // Both a missing and an empty privatePhotos field are reported as null rather than
                // as an empty list, the same value a failed request gives.
                if (TextUtils.isEmpty(photos)) {
                    if (callBack != null) {
                        callBack.getPrivatePhotos(null);
                    }
                } else {
                    // The field is one comma-separated string; "a,b" becomes [a, b], and Java's
                    // split drops trailing empty parts, so "a,b," also gives [a, b].
                    String[] photosSplit = photos.split(",");
                    List<String> list = new ArrayList<>();
                    Collections.addAll(list, photosSplit);
                    if (callBack != null) {
                        callBack.getPrivatePhotos(list);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getPrivatePhotos(null);
                }
            }
        });
    }

    @Override
    public void fastSaveUserInfo(JSONObject user, JSONObject userPrivate, final FastSaveUserInfoCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("user", user);
        map.put("userPrivate", userPrivate);
        OkHttpUtils.postJson(true, "honey/user/fastSaveUserInfo", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // Each of the three fields is applied only when the reply contains it, so a
                // partial reply leaves the other stored values as they were.
                if (jsonObject.containsKey("persent")) {
                    String persent = jsonObject.getString("persent");
                    if (UserSp.getSingleton().readVIPStatus() != 1) {
                        String infoPercent1 = UserSp.getSingleton().readInfoPercent();
                        Log.e("编辑资料", "infoPercent: " + infoPercent1 + "   persent: " + persent);
                        // Only for users whose stored status is not 1, the home screen is
                        // refreshed when completeness moves to or from 100%; for example, stored
                        // "80%" and new "100%" posts the event, while stored "100%" and new "100%"
                        // does not.
                        if (("100%".equals(persent) || "100%".equals(infoPercent1)) && !persent.equals(infoPercent1)) {
                            EventBusUtils.postEvent(new RefreshHome("资料"));
                        }
                    }
                    // The new percentage is stored whatever the VIP status, so the next comparison
                    // is made against this reply.
                    UserSp.getSingleton().saveInfoPercent(persent);
                }
                if (jsonObject.containsKey("headPortrait")) {
                    String headPortrait = jsonObject.getString("headPortrait");
                    UserSp.getSingleton().saveAvatar(headPortrait);
                }
                if (jsonObject.containsKey("name")) {
                    String name = jsonObject.getString("name");
                    UserSp.getSingleton().saveName(name);
                }
                // Success is reported as soon as the reply has parsed; the callback only gets a
                // boolean and never the changed fields themselves.
                if (callBack != null) {
                    callBack.onFastSaveUserInfo(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.onFastSaveUserInfo(false);
                }
            }
        });
    }

    @Override
    public void getBackList(final BackListCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getBackList", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // This endpoint's reply is parsed as a bare JSON array, with no rows wrapper as in
                // the paged endpoints.
                List<BlacklistBean> list = FastJson.toJsonArr(response, BlacklistBean.class);
                if (callBack != null) {
                    callBack.getBackList(list);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getBackListFail();
                }
            }
        });
    }

    @Override
    public void certificationCenter(final CertificationCenterCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/certificationCenter", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<CertificationCenterBean> list = FastJson.toJsonArr(response, CertificationCenterBean.class);
                if (callBack != null) {
                    callBack.getCertificationCenter(list);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    // A failed request is passed on as a null list through the same method as
                    // success, so the receiver must tell failure apart by checking for null.
                    callBack.getCertificationCenter(null);
                }
            }
        });
    }

    @Override
    public void fairPrinciple(final int type, final String userId, final PeopleApproveCallBack callBack) {
        // The tag joins user id and type, for example "42 3"; a second call with the same pair
        // returns at once, without any callback, until the first one has finished.
        final String tag = userId + " " + type;
        if (fairPrincipleRequests.contains(tag)) {
            return;
        }
        fairPrincipleRequests.add(tag);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("targetUserId", userId);
        map.put("type", type);
        OkHttpUtils.postJson(true, "honey/user/fairPrinciple", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The tag is removed before dispatching, on both success and failure, so the same
                // pair can be requested again even if the callback throws.
                fairPrincipleRequests.remove(tag);
                String status = JSON.parseObject(response).getString("status");
                // Only the exact status "Y" allows viewing; any other value, including a missing
                // status, leads to onLookFairRules.
                if ("Y".equals(status)) {
                    if (callBack != null) {
                        callBack.onCanLook(type, userId);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onLookFairRules(type, userId);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                fairPrincipleRequests.remove(tag);
                if (callBack != null) {
                    callBack.onLookFail(type, userId);
                }
            }
        });
    }

    @Override
    public void getAccountApprove(int lookType, final int type, final String userId, final PeopleApproveCallBack callBack) {
        // Same duplicate guard as fairPrinciple, but keyed on lookType as well; every path below
        // removes the tag when its request completes.
        final String tag = userId + " " + type + " " + lookType;
        if (accountApproveRequests.contains(tag)) {
            return;
        }
        accountApproveRequests.add(tag);
        // lookType 2 pays with coins through saveGoldSpendRecord and sends the type unchanged;
        // other lookTypes go to the approve or unlock endpoints.
        boolean isCanSpend = lookType == 2;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("targetUserId", userId);
        if (isCanSpend) {
            map.put("type", type);
        } else {
            // The approve endpoint uses its own type codes for types 0 and 5
            if (type == 0) {
                map.put("type", 3);
            } else if (type == 5) {
                map.put("type", 2);
            } else {
                map.put("type", type);
            }
        }
        // One handler serves both the coin-spend and the approve request; it branches on the
        // caller's original type, not on the remapped value sent to the server.
        OkHttpUtils.ResultCallback resultCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                accountApproveRequests.remove(tag);

                JSONObject jsonObject = JSON.parseObject(response);
                // type 5 reads the contact fields and type 0 reads the video auth value; a field
                // missing from the reply is passed on as null.
                if (type == 5) {
                    String qq = jsonObject.getString("qq");
                    String wechat = jsonObject.getString("wechat");
                    String facebook = jsonObject.getString("facebook");
                    String email = jsonObject.getString("email");
                    String phone = jsonObject.getString("phone");
                    if (callBack != null) {
                        callBack.lookAccount(qq, wechat, facebook, email, phone);
                    }
                } else if (type == 0) {
                    String videoAuth = jsonObject.getString("videoAuth");
                    if (callBack != null) {
                        callBack.lookReal(videoAuth);
                    }
                } else if (type == 6) {
                    if (callBack != null) {
                        callBack.goChat(userId);
                    }
                } else if (type == 8 || type == 9) {
                    if (callBack != null) {
                        callBack.onPrivateSpace(type);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                accountApproveRequests.remove(tag);
                if (callBack != null) {
                    callBack.onLookFail(type, userId);
                }
            }
        };
        // Routing: lookType 2 posts to saveGoldSpendRecord; otherwise type 6 posts to unlockChat
        // with its own handler, and every other type goes to getAccountApprove.
        if (isCanSpend) {
            OkHttpUtils.postJson(true, "honey/user/saveGoldSpendRecord", map, resultCallback);
        } else {
            if (type == 6) {
                // unlockChat gets the target as aimUserId in addition to targetUserId and the
                // type, which are already in the map.
                map.put("aimUserId", userId);
                OkHttpUtils.postJson(true, "honey/user/unlockChat", map, new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        accountApproveRequests.remove(tag);
                        if (callBack != null) {
                            callBack.goChat(userId);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {
                        accountApproveRequests.remove(tag);
                        if (callBack != null) {
                            callBack.onLookFail(type, userId);
                        }
                    }
                });
            } else {
                OkHttpUtils.get(true, "honey/user/getAccountApprove", map, resultCallback);
            }
        }
    }

    @Override
    public void getAuthSocialCount(final int lookType, final String userId, final AuthSocialCountCallBack callBack) {
        // The tag is "userId lookType"; it is released by the hide-status failure, by the hidden
        // branch, or by getCount, which is its last step.
        final String tag = userId + " " + lookType;
        if (authSocialCountRequests.contains(tag)) {
            return;
        }
        authSocialCountRequests.add(tag);
        // Only lookType 3 checks the target's hide status first; every other lookType goes
        // straight to the count request.
        if (lookType == 3) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("aimUserId", userId);
            map.put("type", lookType);
            OkHttpUtils.get(true, "honey/user/getHideStatus", map, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    int hideStatus = jsonObject.getIntValue("hideStatus");
                    // Any hideStatus other than 0 counts as hidden, and a missing field reads as
                    // 0, which means not hidden.
                    boolean isHideLookStatus = hideStatus != 0;
                    if (isHideLookStatus) {
                        authSocialCountRequests.remove(tag);
                        if (callBack != null) {
                            // -2 in all three counts marks a hidden target, while -1 marks a
                            // failed request, so receivers can tell the two cases apart.
                            callBack.getLookAuthCount(-2, -2, -2);
                        }
                    } else {
                        // The tag is not removed here on purpose: getCount carries it on and
                        // removes it when the second request completes.
                        getCount(tag, userId, callBack);
                    }
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    authSocialCountRequests.remove(tag);
                    if (callBack != null) {
                        callBack.getLookAuthCount(-1, -1, -1);
                    }
                }
            });
        } else {
            getCount(tag, userId, callBack);
        }
    }

    /**
     * Second step of getAuthSocialCount, and also its only step when lookType is not 3; it must
     * remove the passed tag on every outcome, or later calls for that user and lookType would be
     * dropped.
     */
    private void getCount(final String tag, String userId, final AuthSocialCountCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("aimUserId", userId);
        OkHttpUtils.get(true, "honey/user/getAuthSocialCount", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                authSocialCountRequests.remove(tag);
                JSONObject jsonObject = JSON.parseObject(response);
                // Fields missing from the reply read as 0, so a zero count and an absent field
                // look the same to the callback.
                int socialAccountNum = jsonObject.getIntValue("socialAccountNum");
                int surplusCertificationInfoNum = jsonObject.getIntValue("surplusCertificationInfoNum");
                int surplusPriInfoNum = jsonObject.getIntValue("surplusPriInfoNum");
                if (callBack != null) {
                    callBack.getLookAuthCount(socialAccountNum, surplusCertificationInfoNum, surplusPriInfoNum);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                authSocialCountRequests.remove(tag);
                if (callBack != null) {
                    // Failure reports -1 for all three counts, the same sentinel used when the
                    // hide-status request fails.
                    callBack.getLookAuthCount(-1, -1, -1);
                }
            }
        });
    }

    @Override
    public void saveVideoAuthUrl(String videoUrl, final SaveVideoAuthCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("videoUrl", videoUrl);
        OkHttpUtils.postJson(true, "honey/user/saveVideoAuthUrl", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    callBack.onSaveVideoAuth(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.onSaveVideoAuth(false);
                }
            }
        });
    }

    @Override
    public void getUserSimInfo(final UserSimInfoCallBack callBack) {
        OkHttpUtils.get("honey/user/getUserSimInfo", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // An empty reply is reported as null, the same as a failed request, and leaves
                // stored data unchanged.
                if (!StringUtils.isEmpty(response)) {
                    UserSimInfo simInfo = JSON.parseObject(response, UserSimInfo.class);
                    String infoPercent = simInfo.infoPercent;
                    String headPortrait = simInfo.headPortrait;
                    String name = simInfo.name;
                    UserSp.getSingleton().saveInfoPercent(infoPercent);
                    UserSp.getSingleton().saveAvatar(headPortrait);
                    UserSp.getSingleton().saveName(name);
                    // The same name and avatar are also stored in the RongIM user cache under
                    // Const.USER_USERID.
                    RongUserSp.getSingleton().putAll(Const.USER_USERID, headPortrait, name);
                    UserSp.getSingleton().saveVideoAuth(simInfo.checkManually);

                    // The stored status from before this reply is read first, so it can be
                    // compared with the new flags once the new value is saved.
                    int status = UserSp.getSingleton().readVIPStatus();
                    boolean oldCommonVIPStatus = status == 1;
                    boolean oldCertificationVIPStatus = status == 2;

                    boolean newCommonVIPStatus = simInfo.isVip == 1;
                    boolean newCertificationVIPStatus = simInfo.isApprove == 1;

                    // 1: VIP, 2: certified VIP, -1: normal user
                    UserSp.getSingleton().saveVIPStatus(newCommonVIPStatus ? 1 :
                            newCertificationVIPStatus ? 2 : -1);

                    // At most one event is posted, and the ordinary VIP change wins; for example,
                    // an old status of -1 with isVip 1 posts "VIP" and skips the certification
                    // check.
                    if (newCommonVIPStatus != oldCommonVIPStatus) {
                        EventBusUtils.postEvent(new RefreshHome("VIP"));
                    } else if (newCertificationVIPStatus != oldCertificationVIPStatus) {
                        EventBusUtils.postEvent(new RefreshHome("认证VIP"));
                    }

                    if (callBack != null) {
                        callBack.getUserSimInfo(simInfo);
                    }
                } else {
                    if (callBack != null) {
                        callBack.getUserSimInfo(null);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getUserSimInfo(null);
                }
            }
        });
    }

    @Override
    public void unReadCount(final UnReadCountCallBack callBack) {
        OkHttpUtils.get("honey/user/msgList", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // An empty reply returns without calling the callback at all, unlike a failed
                // request, which reports -1 values.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                int iLikeCount = jsonObject.getIntValue("iLikeCount");
                int likeMeCount = jsonObject.getIntValue("likeMeCount");
                int seeMeCount = jsonObject.getIntValue("seeMeCount");
                int likeMeMsgCount = jsonObject.getIntValue("likeMeMsgCount");
                int seeMeMsgCount = jsonObject.getIntValue("seeMeMsgCount");
                if (callBack != null) {
                    callBack.onUnReadCount(iLikeCount, likeMeCount, seeMeCount, likeMeMsgCount, seeMeMsgCount);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    // -1 in all five counts marks a failed request; successful replies report
                    // missing fields as 0.
                    callBack.onUnReadCount(-1, -1, -1, -1, -1);
                }
            }
        });
    }

    @Override
    public void getCoinRecord(final int page, final CoinRecordCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNumber", page);
        OkHttpUtils.get(true, "honey/user/goldSpendRecord", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                List<CoinRecordBean> list = FastJson.toJsonArr(jsonObject.getJSONArray("rows"), CoinRecordBean.class);
                // Same paging rule as messageTop: more pages exist only when pageNum is greater
                // than the requested page.
                boolean isMore = jsonObject.getIntValue("pageNum") > page;
                if (callBack != null) {
                    callBack.getCoinRecord(list, page, isMore);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getCoinRecordFail(page);
                }
            }
        });
    }

    @Override
    public void getWalletCoinNum(final WalletCoinNumCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getWalletCoinNum", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    // The raw reply string is passed through unparsed; the callback interprets it.
                    callBack.getWalletCoinNum(response);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getWalletCoinNumFail();
                }
            }
        });
    }

    @Override
    public void getDynamicLabel(int type, final int page, String userId, final DynamicLabelCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNumber", page);
        String url;
        // type -1 lists the labels of the given user through aimUserId; any other type lists
        // labels by that type, and userId is then not sent.
        if (type == -1) {
            map.put("aimUserId", userId);
            url = "honey/user/getLabelPageList";
        } else {
            map.put("type", type);
            url = "honey/user/getLabelsByType";
        }
        OkHttpUtils.get(true, url, map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                List<LabelBean> list = FastJson.toJsonArr(jsonObject.getJSONArray("rows"), LabelBean.class);
                boolean isMore = jsonObject.getIntValue("pageNum") > page;
                if (callBack != null) {
                    callBack.getDynamicLabel(list, page, isMore);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getDynamicLabelFail(page);
                }
            }
        });
    }

    @Override
    public void getPrivateSpace(final int page, final PrivateSpaceCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("pageNumber", page);
        OkHttpUtils.get(true, "honey/user/getPriInfoRecord", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                List<PrivateSpaceBean> list = FastJson.toJsonArr(jsonObject.getJSONArray("rows"), PrivateSpaceBean.class);
                // Paging as elsewhere, for example pageNum 1 with page 1 gives no more pages; a
                // rows field missing from the reply goes to FastJson.toJsonArr as null.
                boolean isMore = jsonObject.getIntValue("pageNum") > page;
                if (callBack != null) {
                    callBack.getPrivateSpace(list, page, isMore);
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (callBack != null) {
                    callBack.getPrivateSpaceFail(page);
                }
            }
        });
    }
}
