/*
 * Reads app version data from PackageManager, and device data from Build and Settings.Secure; the
 * device JSON is built with fastjson.
 */
package com.mitabex.jia.honey.commot.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;

public class PhoneUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package lookup throws NameNotFoundException; getVersionName gives "" in the
        // same case.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The device as JSON text (brand, model, Android version and SDK level), sent in the mobileInfo
     * header of login, register, start-up and pre-order requests.
     */
    public static String getPhoneInfo(Context context) {
        // true makes fastjson keep insertion order, so the text always lists brand, model,
        // release, sdk in that order.
        JSONObject info = new JSONObject(true);
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("release", Build.VERSION.RELEASE);
        info.put("sdk", Build.VERSION.SDK_INT);
        return info.toJSONString();
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getMobileId(Context context) {
        // From API 26, ANDROID_ID differs per app signing key and per user, and it changes after a
        // factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
