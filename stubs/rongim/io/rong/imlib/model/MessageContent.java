// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: the base of every message body. Each subclass
// carries an @MessageTag, encodes itself to JSON bytes (encode) and decodes in a (byte[]) constructor.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }
}
