/*
 * Holds the app's shared session state and helpers. Static fields carry the login token, user id,
 * channel, location, permission flags and cached lists, and any screen can read or change them.
 * The helpers build picker option lists, upload file names and VIP benefit items. They also open a
 * private chat after a permission check, decide whether to show an update dialog, write a login
 * result into preferences and log out. Logging out tears down the chat, analytics and token state,
 * then restarts at the login screen with a cleared task stack.
 */
package com.mitabex.jia.honey.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.bean.AppBean;
import com.mitabex.jia.honey.commot.bean.LoginBean;
import com.mitabex.jia.honey.commot.bean.VipBean;
import com.mitabex.jia.honey.commot.bean.VipRightsBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;
import com.mitabex.jia.honey.commot.bean.event.FilterParams;
import com.mitabex.jia.honey.commot.bean.info.RegisterInfo;
import com.mitabex.jia.honey.commot.developers.rong.SealManager;
import com.mitabex.jia.honey.commot.dp.RongUserSp;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.PhoneUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.ui.activity.login.LoginModeActivity;
import com.mitabex.jia.honey.ui.dialog.AppUpdateDialog;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Static only; every member is reached without an instance.
 */
public class Const {

    public static LinkedHashMap<String, Activity> activityMap = new LinkedHashMap<>();
    public static String USER_TOKEN = "";
    public static String USER_USERID = "";
    /**
     * The default is replaced in App.onCreate with the stored or manifest channel.
     */
    public static String channelForm = "website";

    public static double LONGITUDE = 0, LATITUDE = 0;

    public static boolean isCanChat = false;
    public static boolean isCanVideo = true;

    public static boolean isRegisterUser = false;
    public static RegisterInfo registerInfo = null;
    public static String rongPushExtra = null;

    public static List<DynamicLabelBean> releaseLabel;

    public static FilterParams FILTER = null;

    /**
     * Three-state switch: null means not fetched yet or the last fetch failed, true means open and
     * false means closed.
     */
    public static Boolean isOpenGold = null;

    /**
     * Treats the unknown state as closed.
     */
    public static boolean isOpenGold() {
        return isOpenGold != null && isOpenGold;
    }

    /**
     * Fetches the switch only while it is unknown, then syncs the optional view's visibility; once
     * known, only the view is updated.
     */
    public static void goldSwitchStatus(View view) {
        if (isOpenGold == null) {
            OkHttpUtils.get("honey/user/getGoldSwitchStatus", null,new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    // A status of 0 means open, so 0 maps to true and any other value maps to
                    // false.
                    isOpenGold = JSON.parseObject(json).getIntValue("goldSwitchStatus") == 0;
                    if (view != null) {
                        // The visibility is only changed when it disagrees with the switch, which
                        // avoids redundant layout passes.
                        if ((view.getVisibility() == View.VISIBLE) != isOpenGold) {
                            view.setVisibility(isOpenGold ? View.VISIBLE : View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Resetting to null makes the next call fetch again.
                    isOpenGold = null;
                }
            });
        } else {
            if (view != null) {
                if ((view.getVisibility() == View.VISIBLE) != isOpenGold) {
                    view.setVisibility(isOpenGold ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    public static int vipIndex;
    public static List<VipBean> vipBeanList;//会员列表数据

    public static int busy_message_time = 15;

    public static DynamicLabelBean getNormalLabel() {
        DynamicLabelBean dynamicLabelBean = new DynamicLabelBean();
        dynamicLabelBean.setAimId(1);
        dynamicLabelBean.setValue("自拍");
        return dynamicLabelBean;
    }

    /**
     * Head photos map to type 0, which falls through to the head-name branch; other photos map to
     * type 1.
     */
    public static String getPhotoName(boolean isHead) {
        return getPhotoName(isHead ? 0 : 1);
    }

    /**
     * Type 1 gives an image name with the user id, date, millis and 8 random characters; type 2
     * gives a video name; any other type gives a head name without the user id. For example, type
     * 2 yields android_video_<userId>_<yyyy-MM-dd>_<millis>.mp4.
     */
    public static String getPhotoName(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        String current_time = new SimpleDateFormat("yyyy-MM-dd").format(currentTimeMillis);
        if (type == 1) {
            return "android_image_" + USER_USERID + "_" + current_time + "_" + currentTimeMillis + "_" + StringUtils.createRandomCharData(8) + ".jpg";
        } else if (type == 2) {
            return "android_video_" + USER_USERID + "_" + current_time + "_" + currentTimeMillis + ".mp4";
        }
        return "android_head_" + current_time + "_" + currentTimeMillis + ".jpg";
    }

    public static List<String> getHeightList() {
        List<String> list = new ArrayList<>();
        // Inclusive bounds give 77 entries, from "137cm" to "213cm".
        for (int i = 137; i <= 213; i++) {
            list.add(i + "cm");
        }
        return list;
    }

    public static List<String> getWeightList() {
        List<String> list = new ArrayList<>();
        // Inclusive bounds give 121 entries, from "30kg" to "150kg".
        for (int i = 30; i <= 150; i++) {
            list.add(i + "kg");
        }
        return list;
    }

    /**
     * Entries appear in the order they are added here, not in the order of their numeric resource
     * suffixes.
     */
    public static List<String> getShapeList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.shape7));
        list.add(context.getString(R.string.shape3));
        list.add(context.getString(R.string.shape4));
        list.add(context.getString(R.string.shape5));
        list.add(context.getString(R.string.shape6));
        list.add(context.getString(R.string.shape2));
        list.add(context.getString(R.string.shape1));
        list.add(context.getString(R.string.shape8));

        return list;
    }

    public static List<String> getEducationList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.education1));
        list.add(context.getString(R.string.education2));
        list.add(context.getString(R.string.education3));
        list.add(context.getString(R.string.education4));
        list.add(context.getString(R.string.education5));
        return list;
    }

    public static List<String> getIncomeList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.income3));
        list.add(context.getString(R.string.income4));
        list.add(context.getString(R.string.income5));
        list.add(context.getString(R.string.income_high));
        return list;
    }

    public static List<String> getRaceList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.race1));
        list.add(context.getString(R.string.race2));
        list.add(context.getString(R.string.race3));
        list.add(context.getString(R.string.race4));
        list.add(context.getString(R.string.race5));
        list.add(context.getString(R.string.race6));
        list.add(context.getString(R.string.race7));
        list.add(context.getString(R.string.race8));
        list.add(context.getString(R.string.race9));
        return list;
    }

    public static List<String> getSmokeList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.smoking1));
        list.add(context.getString(R.string.smoking2));
        list.add(context.getString(R.string.smoking3));
        return list;
    }

    public static List<String> getDrinkList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.drink1));
        list.add(context.getString(R.string.drink2));
        list.add(context.getString(R.string.drink3));
        return list;
    }

    public static List<String> getMarriageList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.marriage1));
        list.add(context.getString(R.string.marriage2));
        list.add(context.getString(R.string.marriage6));
        return list;
    }

    public static List<String> getTattooList(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.tattoo1));
        list.add(context.getString(R.string.tattoo2));
        list.add(context.getString(R.string.tattoo3));
        return list;
    }

    /**
     * Returns ten benefit entries in display order; the label of the last entry depends on
     * isCanVideo.
     */
    public static List<VipRightsBean> getVipInterests() {
        List<VipRightsBean> list = new ArrayList<>();
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_1, "获取聊天权益"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_2, "查看心动记录"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_3, "查看访问记录"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_4, "查看社交账号"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_5, "滑动更多卡片"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_6, "查看真人认证视频"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_7, "滑错了，我要反悔"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_8, "获取无限极速\n配对权益"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_9, "高级筛选"));
        list.add(new VipRightsBean(R.mipmap.ic_vipquanyi_10, isCanVideo ? "查看私密照片\n/私密视频" : "查看私密照片"));
        return list;
    }

    /**
     * Uses the current toolbar activity as the context; if none is set, the full overload returns
     * without doing anything.
     */
    public static void startPrivateChat(String targetId) {
        startPrivateChat(App.getCurActivity(), targetId, "", false);
    }

    public static void startPrivateChat(String targetId, String title) {
        startPrivateChat(App.getCurActivity(), targetId, title, false);
    }

    /**
     * Returns silently when the context or target is missing. Unless the check is skipped, the
     * chat opens only if the power check's callback reports true.
     */
    public static void startPrivateChat(Context context, String targetId, String title, boolean isIgnoreCheck) {
        if (context == null) return;
        if (TextUtils.isEmpty(targetId)) return;

        if (!isIgnoreCheck) {
            PowerHelp.getPowerManager().checkCanChat(targetId, isCan -> {
                if (isCan) {
                    startChat(context, targetId, title);
                }
            });

        } else {
            startChat(context, targetId, title);
        }

    }

    private static void startChat(Context context, String targetId, String title) {
        // Without an initialised RongCloud context, only an error is logged and no screen opens.
        if (RongContext.getInstance() == null) {
            Logger.e("RongCloud SDK not init");
        } else {
            // An empty title falls back to the saved note for the target, then to the saved name.
            if (TextUtils.isEmpty(title)) {
                RongUserSp sp = RongUserSp.getSingleton();
                String note = sp.getNote(targetId);
                if (!TextUtils.isEmpty(note)) {
                    title = note;
                } else {
                    title = sp.getName(targetId);
                }
            }
            Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName()
                            .toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId)
                    .appendQueryParameter("title", title).build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets this start from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * isPrompt marks a user-requested check, which always shows either the dialog or a message.
     */
    public static void checkAppUpdate(Context context, String json, boolean isPrompt) {
        if (context == null) return;
        if (TextUtils.isEmpty(json)) return;

        AppBean appBean = JSON.parseObject(json, AppBean.class);
        int appCode = PhoneUtils.getVersionCode(context);
        // An update exists only when the server code is strictly higher; for example, 14 against
        // installed 13 shows the dialog, and 13 against 13 does not.
        if (appBean.getAppCode() > appCode) {
            if (isPrompt) {
                new AppUpdateDialog(context)
                        .setAppBean(appBean).show();
            } else {
                // Automatic checks show the dialog unless the stored prompt preference is set, but
                // a forced update (isForce == 1) overrides that preference.
                if (!SysSp.readIsPrompt()
                        || appBean.getIsForce() == 1) {
                    new AppUpdateDialog(context)
                            .setAppBean(appBean).show();
                }
            }
        } else {
            if (isPrompt) {
                ToastUtils.show("已是最新版本");
            }
        }
    }

    /**
     * Logs the user out and restarts at the login screen.
     */
    public static void quit(Context context) {
        SealManager.getInstance().removeBusyMessageAll();
        Glide.get(context).clearMemory();
        // Sent with a null callback, so the result is not awaited and the local logout continues
        // whatever the server answers.
        OkHttpUtils.get("honey/user/logout", null,null);
        RongIM.getInstance().logout();
        MobclickAgent.onProfileSignOff();
        UserSp.getSingleton().saveToken(null);
        USER_TOKEN = "";
        Intent intent = new Intent();
        intent.setClass(context, LoginModeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing back stack, so Back cannot return
        // to logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Copies the login result into the chat-user cache and the user preferences.
     */
    public static void saveUserInfo(LoginBean loginResult) {
        RongUserSp.getSingleton().putAll(loginResult.getUserId(),
                loginResult.getHeadPortrait(),
                loginResult.getName());
        UserSp sp = UserSp.getSingleton();
        sp.saveToken(loginResult.getToken());
        sp.saveRyToken(loginResult.getRyToken());
        sp.saveUserId(loginResult.getUserId());
        sp.saveInfoPercent(loginResult.getInfoPercent());
        sp.saveSex(loginResult.getSex());
        sp.saveName(loginResult.getName());
        sp.saveAvatar(loginResult.getHeadPortrait());
        sp.saveSettingSwitch(1, loginResult.getHideAuthentication());
        sp.saveSettingSwitch(2, loginResult.getHideSocialAccount());
        UserSp.getSingleton().saveVideoAuth(loginResult.getCheckManually());

        // VIP takes precedence over approval: a user who is both VIP and approved is stored as 1,
        // approved only as 2, and neither as -1.
        if (loginResult.getIsVip() == 1) {
            sp.saveVIPStatus(1);
        } else if (loginResult.getIsApprove() == 1) {
            sp.saveVIPStatus(2);
        } else {
            sp.saveVIPStatus(-1);
        }
    }


}
