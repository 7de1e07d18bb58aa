/*
 * Seeds, through Session.other before login, two likes of me, one visit to me, and one like from
 * me. From tab3, each entry opens MessageTopActivity; the open helper takes its RecyclerView from
 * the SwipeToLoadView and finishes the activity, so assertions read the list of a finishing
 * screen. Without VIP the first liked-me card is open and the second is locked, and tapping the
 * locked one shows the upgrade dialog. A later like followed by a fresh launch checks that the tab
 * badges count only what arrived after each list was read.
 */
package com.mitabex.jia.honey.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.widget.SwipeToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Liked me / seen me / I liked from the conversation list; without VIP only the first card is open. */
@RunWith(RobolectricTestRunner.class)
public class MessageTopJobTest {

    /**
     * The activity is finished before returning so the next open starts again from main. Its
     * RecyclerView is still returned, and the checks only read from it.
     */
    private static RecyclerView open(MainActivity main, int entry) {
        Host.tap(main.findViewById(entry));
        Activity top = Host.follow(main, 1000);
        assertTrue(String.valueOf(top), top instanceof MessageTopActivity);
        RecyclerView list = ((SwipeToLoadView) top.findViewById(R.id.swipeToLoad)).getRecyclerView();
        top.finish();
        return list;
    }

    @Test
    public void listsShowWhoLikedSawAndWasLikedWithVipLock() {
        String me = HostApp.server().state().userIdOf("13900000001");
        Session.other("13800000001", "honey/user/isLike", "likeUserId", me, "isDeleted", 0);
        Session.other("13800000002", "honey/user/isLike", "likeUserId", me, "isDeleted", 0);
        Session.other("13800000003", "honey/user/addSeeInfo", "seeUserId", me, "stopTime", 2);
        Session.other("13900000001", "honey/user/isLike", "likeUserId",
                HostApp.server().state().userIdOf("13800000003"), "isDeleted", 0);
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab3));

        RecyclerView likedMe = open(main, R.id.likeMe);
        assertEquals(2, likedMe.getAdapter().getItemCount());
        assertEquals(View.GONE, likedMe.getChildAt(0).findViewById(R.id.lock).getVisibility());
        assertEquals(View.VISIBLE, likedMe.getChildAt(1).findViewById(R.id.lock).getVisibility());
        // Tapping the locked second card, not the open first one, is what brings up the upgrade
        // dialog read below.
        Host.tap(likedMe.getChildAt(1));
        List<String> dialog = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("想要查看全部心动我的人，你需要升级成为“VIP会员”。"));

        List<String> seenMe = Host.texts(open(main, R.id.lookMe));
        assertTrue(seenMe.toString(), seenMe.contains("晓晓"));
        List<String> iLiked = Host.texts(open(main, R.id.meLike));
        assertTrue(iLiked.toString(), iLiked.contains("晓晓"));

        // the main shell's badges count what came since each list was read, when the app is opened again later
        Session.other("13900000002", "honey/user/isLike", "likeUserId", me, "isDeleted", 0);
        // Host.launch starts the app afresh, and follow waits up to 6000 ms for the next screen.
        // The cast fails if that screen is not MainActivity.
        main = (MainActivity) Host.follow(Host.launch(), 6000);
        Host.tap(main.findViewById(R.id.tab3));
        // The liked-me badge reads 1: only the like sent after the list was opened counts, not the
        // two read earlier. The seen-me badge shows no text because no visit came since.
        assertEquals(List.of("1"), Host.texts(main.findViewById(R.id.likeMeMsg)));
        assertEquals(List.of(), Host.texts(main.findViewById(R.id.lookMeMsg)));
    }
}
