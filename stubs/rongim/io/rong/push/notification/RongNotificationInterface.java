// Stand-in for RongCloud push's io.rong.push.notification.RongNotificationInterface: shows a push as a system
// notification (sender name as title, push text as body) and clears them. Tapping one sends the push client's
// MESSAGE_CLICKED broadcast with the push (see PushMessageReceiver) to the app's receiver, as the push service does.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class RongNotificationInterface {
    private static final String CHANNEL = "rc_notification_id";
    private static int nextId = 1;

    public static void sendNotification(Context context, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "message", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getSenderName())
                .setContentText(message.getPushContent())
                .setAutoCancel(true);
        Intent click = new Intent(PushMessageReceiver.MESSAGE_CLICKED).setPackage(context.getPackageName())
                .putExtra("pushId", message.getPushId()).putExtra("toId", message.getToId())
                .putExtra("senderId", message.getSenderId()).putExtra("senderName", message.getSenderName())
                .putExtra("pushContent", message.getPushContent()).putExtra("pushData", message.getPushData());
        builder.setContentIntent(PendingIntent.getBroadcast(context, nextId, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(nextId++, builder.build());
    }

    public static void removeAllNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
