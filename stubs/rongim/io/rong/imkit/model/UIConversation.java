// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation: a conversation as a row of the conversation list.
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    public enum UnreadRemindType { NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING }

    private final Conversation conversation;
    private final String title;
    private final Uri portrait;
    private final CharSequence summary;
    private int unReadMessageCount;

    public UIConversation(Conversation conversation, String title, Uri portrait, CharSequence summary) {
        this.conversation = conversation;
        this.title = title;
        this.portrait = portrait;
        this.summary = summary;
        this.unReadMessageCount = conversation.getUnreadMessageCount();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return portrait;
    }

    public CharSequence getConversationContent() {
        return summary;
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int count) {
        unReadMessageCount = count;
    }

    /**
     * This is always REMIND_WITH_COUNTING in this stub, so the list's badge always shows a number,
     * whereas IMKit gives REMIND_ONLY for conversations whose notifications are muted.
     */
    public UnreadRemindType getUnReadType() {
        return UnreadRemindType.REMIND_WITH_COUNTING;
    }
}
