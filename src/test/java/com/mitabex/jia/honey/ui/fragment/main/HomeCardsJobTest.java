/*
 * Works the home tab's card stack as a member without VIP. home() finds the HomeFragment's view,
 * and topCard() reads the texts of the topmost card. One test then runs a like that is queued
 * before it reaches the server, a refused undo, a refused swipe of the last card, and a filter
 * that empties the stack, in that order. Each step depends on the stack the step before left
 * behind. Dialogs are taken from ShadowDialog.getLatestDialog() right after the tap that opens
 * them.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The swipe cards of the home tab for a member without VIP (no undo, no swipe of the last card). */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsJobTest {

    /**
     * Searches the activity's top-level fragments for the HomeFragment and returns its view.
     * HomeWithdrawJobTest also uses this.
     */
    static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return f.getView();
        throw new AssertionError("no HomeFragment");
    }

    /** The texts on the card on top of the stack (the last child is drawn on top). */
    static List<String> topCard(View home) {
        ViewGroup stack = home.findViewById(R.id.stack);
        // With no cards the index is -1 and getChildAt yields null, so callers must know a card is
        // on the stack.
        return Host.texts(stack.getChildAt(stack.getChildCount() - 1));
    }

    @Test
    public void swipeRightReachesServerUndoAsksForVipFilterReloads() {
        MainActivity main = Session.login("13900000001");
        // These are the server-side ids of both accounts. With them the like can be checked in the
        // test server's state rather than in the UI.
        String me = HostApp.server().state().userIdOf("13900000001");
        String her = HostApp.server().state().userIdOf("13800000001");
        View home = home(main);
        assertTrue(topCard(home).toString(), topCard(home).contains("小雨"));

        Host.tap(home.findViewById(R.id.like));
        Host.run(1000);
        assertFalse(topCard(home).contains("小雨"));
        assertFalse(HostApp.server().state().liked(me).contains(her)); // queued, not sent yet
        // The further 5000 ms lets the queued like go out. Together, the asserts on either side of
        // this wait show the request is delayed, not sent on the tap.
        Host.run(5000);
        assertTrue(HostApp.server().state().liked(me).contains(her));

        // undo is for VIPs: a member without it gets the upgrade dialog, and the card stays gone
        Host.tap(home.findViewById(R.id.withdraw));
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertTrue(Host.texts(vip.getWindow().getDecorView()).contains("划一划“返回”功能仅限VIP用户可使用"));
        vip.dismiss();

        // the last card stays for a member without VIP: a swipe of it asks for an upgrade
        Host.tap(home.findViewById(R.id.noLike));
        // Passing on the next card leaves one card. The like tap that follows targets that last
        // card.
        Host.run(1000);
        Host.tap(home.findViewById(R.id.like));
        Host.run(500);
        List<String> noMove = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The first text must start with the daily swipe-limit message, and the dialog must offer
        // 升级认证. The card checked below is still on top, which shows the swipe did not happen.
        assertTrue(noMove.toString(), noMove.contains("升级认证") && noMove.get(0).startsWith("您今天的50次滑动次数已用完"));
        assertTrue(topCard(home).contains("晓晓"));
        ShadowDialog.getLatestDialog().dismiss();

        // filter by a marital status nobody among the cards has: the reload leaves the stack empty
        Host.tap(home.findViewById(R.id.filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        TagFlowLayout tags = filter.findViewById(R.id.tagFlow);
        // The tag at index 2 is the marital status none of the remaining cards has, so the search
        // comes back empty.
        Host.tap(tags.getChildAt(2));
        Host.tap(filter.findViewById(R.id.search));
        Host.run(1500);
        assertFalse(filter.isShowing());
        // An empty result swaps the stack for nullLayout. Note that the stack becomes INVISIBLE,
        // not GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.nullLayout).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.stack).getVisibility());
    }
}
