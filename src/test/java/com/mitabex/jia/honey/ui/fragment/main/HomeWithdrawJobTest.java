/*
 * Gives the account VIP in the test server, passes on the top card, and checks that undo brings
 * the same card back on top. It reuses HomeCardsJobTest's home() and topCard().
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP side of undo: the swiped-away card comes back on top through photosRecall. */
@RunWith(RobolectricTestRunner.class)
public class HomeWithdrawJobTest {

    @Test
    public void vipTakesBackTheLastSwipe() {
        // VIP is set in the server state before Session.login, so the session starts as a VIP
        // member.
        HostApp.server().state().setVip(HostApp.server().state().userIdOf("13900000001"), true);
        View home = HomeCardsJobTest.home(Session.login("13900000001"));

        Host.tap(home.findViewById(R.id.noLike));
        Host.run(1000);
        assertFalse(HomeCardsJobTest.topCard(home).contains("小雨"));

        Host.tap(home.findViewById(R.id.withdraw));
        // The 2000 ms run lets the undo request come back before the top card is read.
        Host.run(2000);
        assertTrue(HomeCardsJobTest.topCard(home).toString(), HomeCardsJobTest.topCard(home).contains("小雨"));
        assertFalse(home.findViewById(R.id.withdraw).isSelected());
    }
}
