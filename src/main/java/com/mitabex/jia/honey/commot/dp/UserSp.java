/*
 * Lazily created singleton wrapping the honey_user preferences, with typed save and read pairs for
 * the logged-in user's tokens, profile fields and status flags. The accessors here all go through
 * SP helpers on that one preference object, and getPreference hands out the same object for direct
 * use.
 */
package com.mitabex.jia.honey.commot.dp;

import android.content.SharedPreferences;

import com.mitabex.jia.honey.app.App;

public class UserSp {
    private static UserSp singleton;
    private final SharedPreferences preference;

    public static UserSp getSingleton() {
        if (singleton == null) {
            singleton = new UserSp();
        }
        return singleton;
    }

    private UserSp() {
        preference = SP.getPreference(App.getContext(), "honey_user");
    }

    public SharedPreferences getPreference() {
        return preference;
    }

    // token
    public void saveToken(String token) {
        SP.putString(preference, "token", token);
    }

    /**
     * Returns null when no token was saved, as do the other string readers in this class.
     */
    public String readToken() {
        return SP.getString(preference, "token", null);
    }


    // 融云token
    public void saveRyToken(String ryToken) {
        SP.putString(preference, "ryToken", ryToken);
    }

    public String readRyToken() {
        return SP.getString(preference, "ryToken", null);
    }


    // 性别
    public void saveSex(int sex) {
        SP.putInt(preference, "sex", sex);
    }

    // 是否是男士
    public boolean readIsBoy() {
        // An unsaved sex reads as 0, so readIsBoy returns true for a user whose sex was never
        // stored.
        return SP.getInt(preference, "sex", 0) == 0;
    }


    // 用户ID
    public void saveUserId(String str) {
        SP.putString(preference, "userId", str);
    }

    public String readUserId() {
        return SP.getString(preference, "userId", null);
    }


    // 资料完整百分比
    public void saveInfoPercent(String percent) {
        SP.putString(preference, "infoPercent", percent);
    }

    public String readInfoPercent() {
        return SP.getString(preference, "infoPercent", null);
    }


    // 名字
    public void saveName(String s) {
        SP.putString(preference, "name", s);
    }

    public String readName() {
        return SP.getString(preference, "name", null);
    }


    // 头像
    public void saveAvatar(String s) {
        SP.putString(preference, "avatar", s);
    }

    public String readAvatar() {
        return SP.getString(preference, "avatar", null);
    }


    // 设置开关 是否隐藏
    public void saveSettingSwitch(int type, int open) {
        // Each switch type gets its own key; for example, type 3 is stored under settingSwitch_3.
        SP.putInt(preference, "settingSwitch_" + type, open);
    }

    public boolean readSettingSwitchIsOpenHide(int type) {
        // True only for a stored 1; 0, any other value, or no saved value returns false.
        return SP.getInt(preference, "settingSwitch_" + type, 0) == 1;
    }



    // 认证视频状态
    public void saveVideoAuth(int status) {
        SP.putInt(preference, "videoAuthStatus", status);
    }

    // 未保存时返回 -1
    public int readVideoAuth() {
        return SP.getInt(preference, "videoAuthStatus", -1);
    }

    // VIP状态
    public void saveVIPStatus(int status) {
        SP.putInt(preference, "VipStatus", status);
    }

    // 未保存时返回 -1
    public int readVIPStatus() {
        return SP.getInt(preference, "VipStatus", -1);
    }


}
