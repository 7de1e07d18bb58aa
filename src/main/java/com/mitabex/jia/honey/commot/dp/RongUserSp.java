/*
 * Caches each chat user's avatar URL, name and note in three separate SharedPreferences files
 * keyed by user id, and feeds them into the RongIM user info cache. putAll writes only the values
 * that changed and then calls refreshUser, which pushes the cached entry to RongIM or, when the
 * avatar or name is missing, asks the server through httpNameHead. The server reply comes back
 * through putAll, or through removeUser when the user is marked deleted. A non-empty note replaces
 * the name whenever a display name is built.
 */
package com.mitabex.jia.honey.commot.dp;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;

public class RongUserSp {
    private static RongUserSp singleton;
    /**
     * Avatar URLs as putAll stores them, already carrying the crop route suffix, keyed by user id.
     */
    private SharedPreferences headSp;
    private SharedPreferences nameSp;
    /**
     * Remark names that take precedence over the entries in nameSp when a display name is built.
     */
    private SharedPreferences noteSp;

    public static RongUserSp getSingleton() {
        if (singleton == null) {
            singleton = new RongUserSp();
        }
        return singleton;
    }

    private RongUserSp() {
        if (headSp == null) {
            headSp = App.getContext().getSharedPreferences("headSp", Context.MODE_PRIVATE);
        }
        if (nameSp == null) {
            nameSp = App.getContext().getSharedPreferences("nameSp", Context.MODE_PRIVATE);
        }
        if (noteSp == null) {
            noteSp = App.getContext().getSharedPreferences("noteSp", Context.MODE_PRIVATE);
        }
    }

    /**
     * 添加或更新用户信息
     */
    public void putAll(String userId, String headUrl, String name) {
        putAll(userId, headUrl, name, null);
    }

    /**
     * A null name or note leaves the stored value untouched, while an empty string is compared and
     * written like any other value. logStr doubles as a change flag: refreshUser runs only when at
     * least one of the three fields was written. This also stops a server fetch from repeating
     * when its reply changes nothing.
     */
    public void putAll(String userId, String headUrl, String name, String note) {
        if (StringUtils.isEmpty(userId)) return;
        String logStr = "";

        String oldName = getName(userId);
        if (!oldName.equals(name) && (name != null)) {
            putName(userId, name);
            logStr += "\t名字：" + name;
        }
        String oldNote = getNote(userId);
        if (!oldNote.equals(note) && note != null) {
            putNote(userId, note);
            logStr += "\t备注：" + note;
        }

        if (!TextUtils.isEmpty(headUrl)) {
            // 添加路由进行头像裁剪加载
            int px = UIUtil.dip2px(50);
            String route = "imageView2/1/w/" + px + "/h/" + px;
            String url = "";
            // A URL that already has a query string gets the route after a pipe, so a.jpg?x=1
            // becomes a.jpg?x=1|imageView2/...; otherwise the route becomes the query string.
            if (headUrl.contains("?")) {
                url = headUrl + "|" + route;
            } else {
                url = headUrl + "?" + route;
            }

            // The stored value includes the suffix, so an unchanged avatar at the same pixel size
            // compares equal and is not rewritten.
            String oldHeadUrl = getHeadUrl(userId);
            if (!oldHeadUrl.equals(url)) {
                logStr += "\t头像：" + url;
                putHeadUrl(userId, url);
            }
        }

        if (!TextUtils.isEmpty(logStr)) {
            Logger.d("添加到缓存并刷新 信息: " + userId + logStr);
            refreshUser(userId);
        }
    }

    /**
     * 添加或更新用户信息
     */
    private void putHeadUrl(String userId, String headUrl) {
        headSp.edit().putString(userId, headUrl).apply();
    }

    private void putName(String userId, String name) {
        nameSp.edit().putString(userId, name).apply();
    }

    private void putNote(String userId, String note) {
        noteSp.edit().putString(userId, note).apply();
    }

    /**
     * 移除
     */
    public void removeUser(String id) {
        if (TextUtils.isEmpty(id)) return;
        Logger.d("删除该用户：" + id);
        // Messages are deleted without waiting for a result.
        RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, id, null);
        // The cached profile is removed only in the success callback, so a failed conversation
        // removal keeps all three cached entries.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.d("删除该用户会话----成功");
                headSp.edit().remove(id).apply();
                nameSp.edit().remove(id).apply();
                noteSp.edit().remove(id).apply();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d("删除该用户会话----失败：" + errorCode.getMessage());
            }
        });
    }

    /**
     * 刷新用户信息
     */
    public void refreshUser(String userId) {
        String headUrl = getHeadUrl(userId);
        String name = getName(userId);
        // Both avatar and name must be cached to build a UserInfo, and a note alone is not enough.
        // A miss triggers a server fetch instead.
        if (!TextUtils.isEmpty(headUrl) && !TextUtils.isEmpty(name)) {
            String note = getNote(userId);
            if (!TextUtils.isEmpty(note)) {
                name = note;
            }
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, Uri.parse(headUrl)));
            Logger.d("刷新信息  本地缓存 : " + userId + "\t" + name + "\t" + headUrl);
        } else {
            httpNameHead(userId);
        }
    }

    /**
     * 获取
     */
    public String getHeadUrl(String userId) {
        return headSp.getString(userId, "");
    }

    public String getName(String userId) {
        return nameSp.getString(userId, "");
    }

    public String getNote(String userId) {
        return noteSp.getString(userId, "");
    }


    /**
     * 从网络获取用户信息
     */
    public void httpNameHead(String ryId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("ryId", ryId);
        OkHttpUtils.get("honey/user/findUserNameHead", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty reply is ignored, as are failures. isDeleted of 0 stores name,
                // headPortrait and nickname, the last one as the note; fastjson's getIntValue also
                // gives 0 when the field is absent. Any other value removes the user.
                if (!StringUtils.isEmpty(s)) {
                    JSONObject object = JSON.parseObject(s);
                    int isDeleted = object.getIntValue("isDeleted");
                    if (isDeleted == 0) {
                        String name = object.getString("name");
                        String headUrl = object.getString("headPortrait");
                        String note = object.getString("nickname");
                        putAll(ryId, headUrl, name, note);
                    } else {
                        removeUser(ryId);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Built purely from the cache, with no refresh; an unknown id yields an empty name and a Uri
     * parsed from an empty string.
     */
    public UserInfo getUserInfo(String userId) {
        String name = getName(userId);
        String note = getNote(userId);
        String url = getHeadUrl(userId);
        String showName = TextUtils.isEmpty(note) ? name : note;
        UserInfo info = new UserInfo(userId, showName, Uri.parse(url));
        return info;
    }

    /**
     * 清除
     */
    public void clearHeadUrl() {
        // Only avatars are cleared; names and notes remain.
        headSp.edit().clear().apply();
    }

    public void clearName() {
        // Notes in noteSp are cleared by neither method.
        nameSp.edit().clear().apply();
    }
}
