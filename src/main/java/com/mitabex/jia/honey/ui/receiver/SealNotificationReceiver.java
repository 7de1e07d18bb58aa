/*
 * Handles push notifications delivered through the RongCloud push SDK. Arrivals from the Rong
 * channel or Google FCM/GCM are posted through the SDK's own notification builder; other vendor
 * channels return false and keep the default handling. A click on a notification from one fixed
 * sender ID with JSON push data, or with JSON saved in Const.rongPushExtra, goes to
 * NotificationHelp. Any other click opens a private chat with the sender, bringing a running app
 * forward or launching it with routing extras. One specific Huawei push state result triggers an
 * HMS Core update through the current activity.
 */
package com.mitabex.jia.honey.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.help.NotificationHelp;
import com.mitabex.jia.honey.commot.utils.ApkUtils;
import com.orhanobut.logger.Logger;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.notification.RongNotificationInterface;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, final PushNotificationMessage pushNotificationMessage) {
        Logger.d("捕捉通知到达事件: " + pushType);
        // Returning true reports that the notification was handled here; false leaves it to the
        // SDK's default handling.
        if (pushType.equals(PushType.RONG) || pushType.equals(PushType.GOOGLE_FCM) || pushType.equals(PushType.GOOGLE_GCM)) {
            RongNotificationInterface.sendNotification(context, pushNotificationMessage);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, final PushNotificationMessage pushNotificationMessage) {
        Logger.d("通知点击跳转逻辑: " + pushType + "   " + pushNotificationMessage.getPushId() + "  " + pushNotificationMessage.getToId());
        try {
            if ("honey61d5d2446829e77d44c317f3311".equals(pushNotificationMessage.getSenderId())) {
                String output = pushNotificationMessage.getPushData();
                // Only payloads beginning with "{" are treated as JSON and routed by
                // NotificationHelp.
                if (!TextUtils.isEmpty(output) && output.startsWith("{")) {
                    NotificationHelp.clickNotify(context, output);
                    //走到这里就结束，防止到跳转融云会话界面去
                    return true;
                }
                // Falls back to the extra stored in Const.rongPushExtra, which is cleared after
                // use so a later click can't replay it.
                output = Const.rongPushExtra;
                if (!TextUtils.isEmpty(output) && output.startsWith("{")) {
                    NotificationHelp.clickNotify(context, output);
                    Const.rongPushExtra = null;
                    //走到这里就结束，防止到跳转融云会话界面去
                    return true;
                }
            }

            String senderId = pushNotificationMessage.getSenderId();
            String senderName = pushNotificationMessage.getSenderName();
            // When the process is already running, the chat opens directly; otherwise the launch
            // intent carries isGoConversation, senderId and senderName for the launch activity to
            // route.
            if (ApkUtils.isAppRunning(context, context.getPackageName())) {//已打开
                //如果APP位于后台，先切换到前台，然后跳转会话界面
                if (!App.getApp().isTopRunning()) {
                    ApkUtils.setTopApp(context);
                }
                Const.startPrivateChat(context, senderId, senderName, false);
            } else {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                intent.putExtra("isGoConversation", true);
                intent.putExtra("senderId", senderId);
                intent.putExtra("senderName", senderName);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Failures are only printed, and the click still falls through to clearing
            // notifications and returning true.
            e.printStackTrace();
        }
        // Reached only on the chat path or after an exception; the JSON paths return earlier and
        // leave other notifications in place.
        RongNotificationInterface.removeAllNotification(context);
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
        Logger.e("第三方push状态回调  ----  pushType：" + pushType + "  action：" + action + "  resultCode：" + resultCode);
        if (pushType.equals(PushType.HUAWEI)) {
            // For this Huawei result code, the update prompt needs a current activity and is
            // skipped when there is none.
            if (resultCode == 907135003) {
                ToolbarBaseActivity activity = App.getCurActivity();
                if (activity != null) {
                    RongPushClient.resolveHMSCoreUpdate(activity);
                }
            }
        }
    }
}
