/*
 * Logs in a member who has neither VIP nor certification, opens a seeded profile and taps its chat
 * button. It then checks that the gate dialog text is showing and that nothing new started on top
 * of the profile. The VIP flag is never set here, which is what puts the user on the refused path.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat gate: a non-VIP, non-certified user taps "chat": a dialog stops them and no conversation opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatGateRuleTest {

    @Test
    public void nonVipIsStoppedAtTheGate() {
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        Host.tap(profile.findViewById(R.id.chat));
        Host.run(1500);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("你尚未进行认证升级，认证用户才能开启聊天"));
        // assertSame holds only if Host.follow hands back the profile itself within 500 ms, which
        // shows the tap started no conversation activity.
        assertSame(profile, Host.follow(profile, 500));
    }
}
