/*
 * Logs in as a separate VIP account and waits until the IM client reports that user as current. It
 * then injects an incoming RY:PrivatePhotoMsg from another user. Tab3's conversation list opens
 * the last conversation, whose first row must be drawn by RYPrivatePhotoMessageProvider. Tapping
 * the row's consent button must set the message extra to "yes", append a text reply, and hide the
 * button.
 */
package com.mitabex.jia.honey.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYPrivatePhotoMessageProvider;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

/** An incoming private-photo request, opened from the conversation list, is answered from its row. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Test
    public void privatePhotoRequestIsAnsweredWithConsent() throws Exception {
        String me = HostApp.server().state().userIdOf("13800000002"); // a user of its own: IM stores are per user and kept
        HostApp.server().state().setVip(me, true);
        String asker = HostApp.server().state().userIdOf("13900000001");
        MainActivity main = Session.login("13800000002");
        // Waiting until the IM client names me as the current user makes sure the injected message
        // below is received into my session.
        Host.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        // the request arrives from the IM server as its object name and JSON content
        RongIMClient.receiveMessage(asker, "RY:PrivatePhotoMsg", "{\"type\":0}".getBytes(StandardCharsets.UTF_8));
        Host.tap(main.findViewById(R.id.tab3));
        Host.run(1000);
        ListView conversations = main.findViewById(R.id.rc_list);
        Host.tap(conversations.getChildAt(conversations.getChildCount() - 1));
        Activity chat = Host.follow(main, 1500);
        assertEquals("ConversationActivity", chat.getClass().getSimpleName());

        ListView list = chat.findViewById(R.id.rc_list);
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        // getChildAt(0) is the first laid-out row. The request is the only message so far, so it
        // sits there.
        MessageListAdapter.ViewHolder row = (MessageListAdapter.ViewHolder) list.getChildAt(0).getTag();
        assertTrue(row.provider instanceof RYPrivatePhotoMessageProvider);
        View ok = row.contentView.findViewById(R.id.i_pp_ok);
        Host.tap(ok);
        // The answer lands asynchronously, so waitFor polls until both changes are visible. A
        // count of 2 is the request plus the reply.
        Host.waitFor(() -> "yes".equals(adapter.getItem(0).getMessage().getExtra()) && adapter.getCount() == 2);
        assertEquals("好的，我同意啦", ((TextMessage) adapter.getItem(1).getContent()).getContent());
        // ok was looked up before the tap, so this checks that the same view instance was hidden
        // in place.
        assertEquals(View.GONE, ok.getVisibility());
    }
}
