// Stand-in for RongCloud IMKit's io.rong.imkit.mention.RongMentionManager: @-mentions typed in the input bar. Private
// chats have none, so a send carries no mention.
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;

public class RongMentionManager {
    private static final RongMentionManager instance = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return instance;
    }

    /**
     * This always gives null here, whereas IMKit builds the info from the members mentioned in the
     * input, if there are any.
     */
    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
