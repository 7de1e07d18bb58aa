/*
 * Marks the account VIP in the in-process server state before logging in, so the chat tap is let
 * through without a dialog. The test follows the activity that starts and checks it is the
 * conversation screen showing the profile name. It then types into the RongExtension input and
 * taps the send label. Finally it inspects the message list's single row: which provider drew it,
 * the text it shows, and the JSON extra carried by the sent TextMessage.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYTextMessageProvider;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongExtension;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.message.TextMessage;

/**
 * A VIP taps "chat" on a profile: with free chats left (over 3) the gate unlocks without asking and the
 * conversation opens (through RongIM's rong:// start path). A typed text is sent and drawn by RYTextMessageProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatUnlockJobTest {

    @Test
    public void vipUnlocksTheChatAndTheConversationOpens() {
        String me = HostApp.server().state().userIdOf("13900000001");
        // The VIP flag lives in the server's state, keyed by the user id looked up above, so it is
        // set there before the app logs in rather than on any client object.
        HostApp.server().state().setVip(me, true);
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        Host.tap(profile.findViewById(R.id.chat));
        Activity chat = Host.follow(profile, 1500);
        assertEquals("ConversationActivity", chat.getClass().getSimpleName());
        assertTrue(Host.texts(chat).toString(), Host.texts(chat).contains("小雨"));

        RongExtension extension = chat.findViewById(R.id.rc_extension);
        extension.getInputEditText().setText("你好呀");
        Host.tap(extension, "发送");
        Host.run(500);
        ListView list = chat.findViewById(R.id.rc_list);
        // Exactly one row means the list holds only the message just sent and no earlier history.
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row, and its tag is the adapter's
        // ViewHolder, which exposes the provider and content view used below.
        MessageListAdapter.ViewHolder row = (MessageListAdapter.ViewHolder) list.getAdapter().getView(0, null, list).getTag();
        assertTrue(row.provider instanceof RYTextMessageProvider);
        assertEquals("你好呀", ((AutoLinkTextView) row.contentView.findViewById(android.R.id.text1)).getText().toString());
        TextMessage sent = (TextMessage) ((MessageListAdapter) list.getAdapter()).getItem(0).getContent();
        // The extra is a JSON object whose isMySelfSend equals the sender's own user id, which
        // ties the message to the logged-in account.
        assertEquals(me, JSON.parseObject(sent.getExtra()).getString("isMySelfSend"));
    }
}
