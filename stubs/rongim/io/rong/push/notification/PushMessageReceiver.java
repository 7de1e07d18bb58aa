// Stand-in for RongCloud push's io.rong.push.notification.PushMessageReceiver: the broadcast receiver the push client
// calls for an arrived or clicked notification and for vendor channel state. Its broadcasts carry the push as extras
// "pushType" (PushType name), "pushId", "toId", "senderId", "senderName", "pushContent", "pushData";
// THIRD_PARTY_PUSH_STATE carries "pushType", "action", "resultCode".
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        PushType pushType = PushType.valueOf(type == null ? PushType.RONG.name() : type);
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("pushId"),
                intent.getStringExtra("toId"), intent.getStringExtra("senderId"), intent.getStringExtra("senderName"),
                intent.getStringExtra("pushContent"), intent.getStringExtra("pushData"));
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, message);
        } else if (THIRD_PARTY_PUSH_STATE.equals(intent.getAction())) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
