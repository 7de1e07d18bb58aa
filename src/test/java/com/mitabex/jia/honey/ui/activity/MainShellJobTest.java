/*
 * Before login, two other accounts act on me through Session.other: one likes me and one records a
 * visit. After login the message badge must be visible and read 2, one for each event. The tab
 * taps then check the ViewPager index and the selected state, tab5's label, and that the one-time
 * guide must be tapped away before tab5 opens the release dialog. Tab4 is checked last.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main shell's tabs, and the message badge counting who liked and who saw me. */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobTest {

    @Test
    public void tabsSwitchPagesAndMessageBadgeCountsLikesAndVisits() {
        String me = HostApp.server().state().userIdOf("13900000001");
        // Session.other calls the named backend path as the account of the given phone, with the
        // key/value pairs as parameters. Here likeUserId points at me.
        Session.other("13800000001", "honey/user/isLike", "likeUserId", me, "isDeleted", 0);
        Session.other("13800000002", "honey/user/addSeeInfo", "seeUserId", me, "stopTime", 1);
        MainActivity main = Session.login("13900000001");
        ViewPager pager = main.findViewById(R.id.viewPager);

        assertEquals(View.VISIBLE, main.findViewById(R.id.messageNum).getVisibility());
        assertEquals("2", ((TextView) main.findViewById(R.id.messageNum)).getText().toString());

        Host.tap(main.findViewById(R.id.tab2));
        // Pages are zero-based: tab2 is page 1, tab5 page 4 and tab4 page 3.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab2).isSelected());
        Host.tap(main.findViewById(R.id.tab5));
        assertEquals(4, pager.getCurrentItem());
        assertEquals("发布", ((TextView) main.findViewById(R.id.tab5)).getText().toString());
        // a one-time guide points at "release"; once tapped away, tapping "release" opens the release dialog
        Host.tap(main.getWindow().getDecorView(), "点这里发布动态");
        Host.tap(main.findViewById(R.id.tab5));
        Host.run(300);
        // getLatestDialog is the last dialog created, so after the guide is gone this is the
        // dialog opened by the second tab5 tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Host.tap(main.findViewById(R.id.tab4));
        assertEquals(3, pager.getCurrentItem());
    }
}
