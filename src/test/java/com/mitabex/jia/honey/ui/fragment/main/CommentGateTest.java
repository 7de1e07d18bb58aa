/*
 * Logs in as a user whose profile is incomplete and taps comment on a feed post. A dialog asking
 * to complete the profile must appear, and no send button may exist in the feed list.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The comment gate: with a profile under 100% the comment icon asks to complete it and opens no comment bar. */
@RunWith(RobolectricTestRunner.class)
public class CommentGateTest {

    @Test
    public void incompleteProfileCannotComment() {
        View list = DynamicFeedJobTest.feed(Session.login("13900000002")).findViewById(R.id.dynamicLayout);
        Host.tap(DynamicFeedJobTest.row(list, "今天的晚餐").findViewById(R.id.comment));
        // Gives the tap time to show its dialog.
        Host.run(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("完善"));
        // The send button exists only once a comment bar is opened, so its absence shows that no
        // bar was opened.
        assertNull(list.findViewById(R.id.send));
    }
}
