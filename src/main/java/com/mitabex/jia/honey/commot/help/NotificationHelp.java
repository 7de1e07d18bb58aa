/*
 * Handles a tap on a push notification whose payload is a JSON string. When the app process is
 * running, it reads the "extrasParam" object and its "targetPage" name, then hands them to
 * startActivity. startActivity first turns the name into an integer code and then turns the code
 * into a screen launch. Main tabs open MainActivity and post a HomeTab event through
 * EventBusUtils. Other targets open their own activity or call a helper launcher. When the app is
 * not running, it starts SplashActivity and passes the raw message along instead.
 */
package com.mitabex.jia.honey.commot.help;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.commot.bean.event.HomeTab;
import com.mitabex.jia.honey.commot.utils.ApkUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.ui.activity.EggsActivity;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.activity.chat.MessageTopActivity;
import com.mitabex.jia.honey.ui.activity.chat.SayHiActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicMessageActivity;
import com.mitabex.jia.honey.ui.activity.mine.EditDataActivity;
import com.orhanobut.logger.Logger;

public class NotificationHelp {


    /**
     * 点击通知
     */
    public static void clickNotify(Context context, String msg) {
        // A null context or an empty message returns at once, with nothing logged or opened.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Logger.i("点击消息通知", "msg: " + msg);
        String packageName = context.getPackageName();
        // An app with screens open gets the target page directly; otherwise the app is launched through
        // SplashActivity with the raw message.
        boolean appAlive = ApkUtils.isAppRunning(context, packageName);
        if (appAlive) {
            try {
                //app存活
                if (!TextUtils.isEmpty(msg)) {
                    // The message must parse as a JSON object; a parse failure lands in the catch
                    // below. A payload without "extrasParam" opens nothing and has no fallback.
                    JSONObject extrasParam = JSON.parseObject(msg).getJSONObject("extrasParam");
                    if (extrasParam != null) {
                        // When the key is absent, the empty default matches no case in
                        // startActivity, so no screen opens.
                        String targetPage = "";
                        if (extrasParam.containsKey("targetPage")) {
                            targetPage = extrasParam.getString("targetPage");
                        }
                        startActivity(context, extrasParam, targetPage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception text is shown to the user. The app is then brought to the front
                // unless it is already in the foreground.
                ToastUtils.show(e.getMessage());
                boolean runningForeground = ApkUtils.isRunningForeground(context);
                if (runningForeground) {
                    Logger.i("已经打开应用");
                } else {
                    Logger.i("切换到前台");
                    ApkUtils.setTopApp(context);
                }
            }
        } else {
            //app未运行
            Logger.i("打开应用");
            // The splash activity's class name is built from the package name. The untouched
            // message travels with the launch for the app to handle after start-up.
            ApkUtils.startApp(context,
                    new ComponentName(context, packageName + ".ui.activity.SplashActivity"), msg);
        }


    }

    /**
     * targetPage must not be null, because a String switch throws on null. extrasParam is read
     * only for "UserPersonal". For example, "Online" maps to code 2, which opens MainActivity and
     * posts HomeTab(1, 1).
     */
    public static void startActivity(Context context, JSONObject extrasParam, String targetPage) {
        Intent intent = null;
        Logger.i("跳转页面：" + targetPage);
        int type = -1;
        // Any name not listed leaves the code at -1, which falls through both switches without
        // starting anything.
        switch (targetPage) {
            case "Home":
                type = 0;
                break;
            case "Recommend":
                type = 1;
                break;
            case "Online":
                type = 2;
                break;
            case "Newest":
                type = 3;
                break;
            case "Chat":
                type = 4;
                break;
            case "Me":
                type = 5;
                break;
            case "Dynamic":
                type = 6;
                break;
            case "DynamicMsg":
                type = 7;
                break;
            case "SayHi":
                type = 8;
                break;
            case "LikeMe":
                type = 9;
                break;
            case "MeLike":
                type = 10;
                break;
            case "LookMe":
                type = 11;
                break;
            case "Egg":
                type = 12;
                break;
            case "OpenVip":
                type = 13;
                break;
            case "EditData":
                //编辑资料
                type = 14;
                break;
            case "QuickEditData":
                //快速编辑资料
                type = 15;
                break;
            case "PhotoPage":
                //相册
                type = 16;
                break;
            case "UserPersonal":
                //个人主页
                type = 17;

                break;
            case "AuthCenter":
                //认证中心
                type = 18;
                break;
            default:
                break;
        }

        // Codes 9–11 and 13 launch through their own helpers and leave intent null, so the final
        // start step is skipped for them. The helper arguments are not in name order: LikeMe
        // passes 1, LookMe passes 2 and MeLike passes 3.
        switch (type) {
            case 8:
                intent = new Intent(context, SayHiActivity.class);
                break;
            case 9:
                MessageTopActivity.startThis(context, 1);
                break;
            case 10:
                MessageTopActivity.startThis(context, 3);
                break;
            case 11:
                MessageTopActivity.startThis(context, 2);
                break;
            // Home, Recommend, Online, Newest, Chat, Me and Dynamic all open MainActivity and
            // differ only in the HomeTab values posted. Recommend, Online and Newest share first
            // value 1 with second values 0, 1 and 2. The event is posted before the activity is
            // started.
            case 0:
                intent = new Intent(context, MainActivity.class);
                EventBusUtils.postEvent(new HomeTab(0));
                break;
            case 1:
                intent = new Intent(context, MainActivity.class);
                EventBusUtils.postEvent(new HomeTab(1, 0));
                break;
            case 2:
                intent = new Intent(context, MainActivity.class);
                EventBusUtils.postEvent(new HomeTab(1, 1));
                break;
            case 3:
                intent = new Intent(context, MainActivity.class);
                EventBusUtils.postEvent(new HomeTab(1, 2));
                break;
            case 4:
                intent = new Intent(context, MainActivity.class);
                EventBusUtils.postEvent(new HomeTab(2));
                break;
            case 5:
                intent = new Intent(context, MainActivity.class);
                EventBusUtils.postEvent(new HomeTab(3));
                break;
            case 6:
                intent = new Intent(context, MainActivity.class);
                EventBusUtils.postEvent(new HomeTab(4));
                break;
            case 7:
                intent = new Intent(context, DynamicMessageActivity.class);
                break;
            case 12:
                intent = new Intent(context, EggsActivity.class);
                break;
            case 13:
                PowerHelp.getPowerManager().startVip(-1);
                break;
            // Edit data, quick edit and photo page all open the same EditDataActivity with no
            // extras.
            case 14:
            case 15:
            case 16:
                intent = new Intent(context, EditDataActivity.class);
                break;
            case 17:
                // Without "recUserId" the personal page is not opened. The id is passed to it
                // under the "userId" extra.
                if (extrasParam.containsKey("recUserId")) {
                    intent = new Intent(context, PersonalActivity.class);
                    intent.putExtra("userId", extrasParam.getString("recUserId"));
                }
                break;
            default:
                break;
        }
        if (intent != null && context != null) {
            // The flag is needed because the context may be a non-Activity context, and Android
            // requires a new task when starting an activity from one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }
}
