/*
 * Static helpers that keep app-wide and per-user flags in preferences through SP and
 * App.getContext(). Keys ending in Const.USER_USERID are scoped to the current user, so each
 * account reads its own entry. The chat-history check combines a locally cached JSON id list, a
 * server request that fills that list, and a second key, and reports through ChatUserCallBack. The
 * busy-tip pair tracks which chat partners were already shown a busy notice today.
 */
package com.mitabex.jia.honey.commot.dp;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.dp.listener.ChatUserCallBack;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.ThreadUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.TimeUtils;

public class SysSp {

    public static void saveLastLoginPhone(String phone) {
        SP.putString(App.getContext(), "lastLoginPhone", phone);
    }

    public static String readLastLoginPhone() {
        return SP.getString(App.getContext(), "lastLoginPhone", null);
    }

    public static void saveNotifyTime(long time) {
        SP.putLong(App.getContext(), "notify_time", time);
    }

    public static long readNotifyTime() {
        return SP.getLong(App.getContext(), "notify_time", 0);
    }


    /**
     * The update runs as a task handed to ThreadUtils.executeFixedThread, so the list may not be
     * written yet when this returns. Presence is tested with a substring search on the stored JSON
     * text rather than by parsing it. A new id is appended to the parsed array, and the whole
     * array is written back.
     */
    public static void saveChatUser(String friendUserId) {
        if (TextUtils.isEmpty(friendUserId)) {
            return;
        }
        ThreadUtils.executeFixedThread(() -> {
            String key = "chatUser2" + Const.USER_USERID;
            String str = SP.getString(App.getContext(), key, "[]");
            boolean isHave = str.contains(friendUserId);
            if (!isHave) {
                JSONArray userArr = JSON.parseArray(str);
                userArr.add(friendUserId);
                SP.putString(App.getContext(), key, userArr.toJSONString());
            }
        });
    }


    /**
     * Results reach callBack from the submitted task or the HTTP callback. The value is 1 when the
     * id appears in a stored list, 0 when it does not, and -1 for an empty id, a failed request or
     * a caught exception.
     */
    public static void readIsChatUser(String chatUserId, final ChatUserCallBack callBack) {
        ThreadUtils.executeFixedThread( () -> {
            try {
                if (TextUtils.isEmpty(chatUserId)) {
                    if (callBack != null) {
                        callBack.isChatUser(chatUserId, -1);
                    }
                    return;
                }
                // 1.从本地缓存数据获取
                String str = SP.getString(App.getContext(), "chatUser2" + Const.USER_USERID, "[]");
                // An empty local list is treated as not yet loaded, so the server's chatted list
                // is fetched. A non-empty reply is cached under the same key, so later calls skip
                // the request.
                if (TextUtils.isEmpty(str) || str.equals("[]")){
                    // 2.本地缓存没有数据去服务器拿
                    OkHttpUtils.get(true, "honey/user/userHaveChatted", null, new OkHttpUtils.ResultCallback<String>() {
                        @Override
                        public void onFailure(int code, String msg) {
                            if (callBack != null) {
                                callBack.isChatUser(chatUserId, -1);
                            }
                        }

                        @Override
                        public void onSuccess(String s) {
                            // An empty or [] reply reports 0 without caching anything, so the next
                            // call asks the server again.
                            if (!TextUtils.isEmpty(s) && !s.equals("[]")) {
                                ThreadUtils.executeFixedThread( () -> {
                                    SP.putString(App.getContext(), "chatUser2" + Const.USER_USERID, s);

                                    Log.i("aaaaaaa", "response: " + s);
                                    boolean bol = s.contains(chatUserId);
                                    int isChat = bol ? 1 : 0;
                                    // When the id is missing from the fresh list, it is looked up
                                    // again under the chatUser key without the 2.
                                    if (isChat == 0) {
                                        String str2 = SP.getString(App.getContext(), "chatUser" + Const.USER_USERID, "[]");
                                        Log.i("aaaaaaa", "userIdStrOld: " + str2);
                                        if (!TextUtils.isEmpty(str2)) {
                                            boolean bol2 = str2.contains(chatUserId);
                                            isChat = bol2 ? 1 : 0;
                                        }
                                    }
                                    if (callBack != null) {
                                        callBack.isChatUser(chatUserId, isChat);
                                    }
                                });
                            } else {
                                if (callBack != null) {
                                    callBack.isChatUser(chatUserId, 0);
                                }
                            }
                        }
                    });
                } else {
                    Log.i("aaaaaaa", "userIdStr: " + str);
                    // Same two-step lookup as the server branch, done on the cached text.
                    boolean bol = str.contains(chatUserId);
                    if (!bol) {
                        String str2 = SP.getString(App.getContext(), "chatUser" + Const.USER_USERID, "[]");
                        Log.i("aaaaaaa", "userIdStrOld: " + str2);
                        if (!TextUtils.isEmpty(str2)) {
                            bol = str2.contains(chatUserId);
                        }
                    }

                    if (callBack != null) {
                        callBack.isChatUser(chatUserId, bol ? 1 : 0);
                    }
                }
            } catch (Exception e) {
                // Only exceptions thrown directly in this task land here; the HTTP callback and
                // its nested task run outside this try.
                ToastUtils.show("聊天异常 " + e.getMessage());
                if (callBack != null) {
                    callBack.isChatUser(chatUserId, -1);
                }
            }
        });
    }

    //是否开启消息推送提示
    public static void saveIsPrompt(boolean isPrompt) {
        SP.putBoolean(App.getContext(), "isPrompt", isPrompt);
    }

    public static boolean readIsPrompt() {
        return SP.getBoolean(App.getContext(), "isPrompt", false);
    }

    //是否已经展示用户协议弹窗
    public static void saveShowAgreement() {
        SP.putBoolean(App.getContext(), "showAgreement", true);
    }

    public static boolean readShowAgreement() {
        return SP.getBoolean(App.getContext(), "showAgreement", false);
    }

    //展示新手引导
    public static void saveShowStackGuide() {
        SP.putBoolean(App.getContext(), "stackGuide", true);
    }

    public static boolean readShowStackGuide() {
        return SP.getBoolean(App.getContext(), "stackGuide", false);
    }

    //隐藏发布动态引导
    public static void saveReleaseDynamicGuide() {
        // Stores false to hide the guide. The reader defaults to true, so the guide shows until
        // this has been called once.
        SP.putBoolean(App.getContext(), "releaseDynamicGuide", false);
    }

    public static boolean readReleaseDynamicGuide() {
        return SP.getBoolean(App.getContext(), "releaseDynamicGuide", true);
    }

    //礼物SVGA更新时间
    public static void saveSVGAFileTime(String time) {
        SP.putString(App.getContext(), "SVGA_time", time);
    }

    public static String readSVGAFileTime() {
        return SP.getString(App.getContext(), "SVGA_time", "");
    }

    //保存 完善资料 提示 的时间
    public static void saveInfoPercent() {
        SP.putLong(App.getContext(), "info_percent" + Const.USER_USERID, System.currentTimeMillis());
    }

    //true:弹出提示框  false:不弹提示框
    public static boolean readInfoPercent() {
        long lastTime = SP.getLong(App.getContext(), "info_percent" + Const.USER_USERID, 0);
        return !TimeUtils.isToday(lastTime);
    }


    //true不提示 已经提示过  false 需要提示
    public static boolean isTipOverBusy(String chatUserId) {
        // This one fixed chat id always counts as already tipped. Otherwise, the first check on a
        // new day wipes the tipped list, stamps the current time and returns false. Later checks
        // that day return whether the id appears in the list by substring search.
        if ("honey61d5d2446829e77d44c317f3311".equals(chatUserId)) {
            return true;
        }
        String timeKey = "busy_time_" + Const.USER_USERID;
        String busyKey = "busy_msg_" + Const.USER_USERID;
        long oldTime = SP.getLong(App.getContext(), timeKey, 0);
        boolean boo = TimeUtils.isToday(oldTime);
        String s = null;
        if (!boo) {
            SP.putString(App.getContext(), busyKey, null);
            SP.putLong(App.getContext(), timeKey, System.currentTimeMillis());
        } else {
            s = SP.getString(App.getContext(), busyKey, null);
        }
        if (s == null || s.equals("")) {
            Log.i("aaaaaaa", "对方在忙: 检查今天是否提示过 false");
            return false;
        } else {
            boolean contains = s.contains(chatUserId);
            Log.i("aaaaaaa", "对方在忙: 检查今天是否提示过 " + contains);
            return contains;
        }
    }

    //保存已经提示过的 chatUserId
    public static void putTipOverBusy(String chatUserId) {
        // Appends without a duplicate check. The list is parsed from its JSON, or started empty,
        // and is reset by isTipOverBusy on a new day.
        String busyKey = "busy_msg_" + Const.USER_USERID;
        String s = SP.getString(App.getContext(), busyKey, null);
        JSONArray arr;
        if (TextUtils.isEmpty(s)) {
            arr = new JSONArray();
        } else {
            arr = JSON.parseArray(s);
        }
        arr.add(chatUserId);
        SP.putString(App.getContext(), busyKey, arr.toJSONString());
    }

}
