package com.mitabex.jia.honey.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYPrivatePhotoMessageProvider;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYTextMessageProvider;

import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * J17: the chat opens through RongIM's rong:// start path, and a typed text is sent and drawn by RYTextMessageProvider.
 * J66: an incoming private-photo request is answered from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Test
    public void chatOpensThroughRongStartAndSentTextShowsAsRow() throws Exception {
        JSONObject me = ChatTestApp.login("13900000001", "pass1234");
        ChatTestApp.connect();
        assertEquals(me.getString("userId"), RongIMClient.getInstance().getCurrentUserId());
        String her = HostApp.server().state().userIdOf("13800000001");

        Const.startPrivateChat(App.getContext(), her, "她", true);
        Intent view = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals("rong://com.mitabex.jia.honey/conversation/private?targetId=" + her + "&title=%E5%A5%B9", view.getDataString());
        assertEquals(ConversationActivity.class.getName(),
                App.getContext().getPackageManager().resolveActivity(view, 0).activityInfo.name);

        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class, view).setup();
        ConversationActivity activity = controller.get();
        RongExtension extension = activity.findViewById(R.id.rc_extension);
        extension.getInputEditText().setText("你好呀");
        extension.findViewById(io.rong.imkit.RongContext.id(activity, "rc_send_toggle")).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.rc_list);
        assertEquals(1, list.getAdapter().getCount());
        MessageListAdapter.ViewHolder row = (MessageListAdapter.ViewHolder) list.getAdapter().getView(0, null, list).getTag();
        assertTrue(row.provider instanceof RYTextMessageProvider);
        AutoLinkTextView text = row.contentView.findViewById(android.R.id.text1);
        assertEquals("你好呀", text.getText().toString());
        JSONObject extra = JSON.parseObject(((TextMessage) ((MessageListAdapter) list.getAdapter()).getItem(0).getContent()).getExtra());
        assertEquals(me.getString("userId"), extra.getString("isMySelfSend"));
        controller.pause().stop().destroy();
    }

    @Test
    public void privatePhotoRequestIsAnsweredWithConsent() throws Exception {
        ChatTestApp.login("13800000002", "pass1234"); // a user of its own: IM stores are per user and kept
        ChatTestApp.connect();
        String asker = HostApp.server().state().userIdOf("13900000001");
        RongIM.getInstance().startConversation(App.getContext(), Conversation.ConversationType.PRIVATE, asker, "阿杰");
        ActivityController<ConversationActivity> controller =
                Robolectric.buildActivity(ConversationActivity.class, shadowOf(App.getApp()).getNextStartedActivity()).setup();
        ListView list = controller.get().findViewById(R.id.rc_list);

        // the request arrives from the IM server as its object name and JSON content
        RongIMClient.receiveMessage(asker, "RY:PrivatePhotoMsg", "{\"type\":0}".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        MessageListAdapter.ViewHolder row = (MessageListAdapter.ViewHolder) adapter.getView(0, null, list).getTag();
        assertTrue(row.provider instanceof RYPrivatePhotoMessageProvider);
        View ok = list.getChildAt(0).findViewById(R.id.i_pp_ok); // the row on screen
        assertEquals(View.VISIBLE, ok.getVisibility());

        Host.tap(ok);
        ChatTestApp.waitFor(() -> "yes".equals(adapter.getItem(0).getMessage().getExtra()) && adapter.getCount() == 2);
        assertEquals("好的，我同意啦", ((TextMessage) adapter.getItem(1).getContent()).getContent());
        assertEquals(View.GONE, ok.getVisibility());
        controller.pause().stop().destroy();
    }
}
