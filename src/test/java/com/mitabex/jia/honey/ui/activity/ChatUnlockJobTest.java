package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18: a VIP taps "chat" on a profile: with free chats left (over 3) the gate
 * unlocks without asking and the conversation opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatUnlockJobTest {

    @Test
    public void vipUnlocksTheChatAndTheConversationOpens() {
        HostApp.server().state().setVip(HostApp.server().state().userIdOf("13900000001"), true);
        MainActivity main = Session.login("13900000001");
        PersonalActivity.startThis(main, HostApp.server().state().userIdOf("13800000001"));
        Activity profile = Host.follow(main, 2000);
        Host.pauseBeforeTap();
        Host.tap(profile.findViewById(R.id.chat));
        Activity chat = Host.follow(profile, 1500);
        assertEquals("ConversationActivity", chat.getClass().getSimpleName());
        assertTrue(Host.texts(chat).toString(), Host.texts(chat).contains("小雨"));
    }
}
