// Stand-in for RongCloud IMLib's io.rong.imlib.model.MentionedInfo (the @-mentions of a message; private chats have none).
package io.rong.imlib.model;

public class MentionedInfo {
}
