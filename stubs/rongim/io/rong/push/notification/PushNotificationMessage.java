// Stand-in for RongCloud push's io.rong.push.notification.PushNotificationMessage: one push (ids, sender, text, data).
package io.rong.push.notification;

public class PushNotificationMessage {
    private String pushId;
    private String toId;
    private String senderId;
    private String senderName;
    private String pushContent;
    private String pushData;

    public PushNotificationMessage(String pushId, String toId, String senderId, String senderName,
                                   String pushContent, String pushData) {
        this.pushId = pushId;
        this.toId = toId;
        this.senderId = senderId;
        this.senderName = senderName;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public String getPushId() {
        return pushId;
    }

    public String getToId() {
        return toId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }
}
