/*
 * Through each row's more menu, reports another user's post and deletes one's own, checking the
 * toast each time. It then reloads the feed to confirm the deletion held on the server while the
 * reported post stays.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The more-menu deletes one's own post (gone from the feed and the server) and reports another's. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDeleteReportJobTest {

    @Test
    public void ownPostIsDeletedAndAnotherIsReported() {
        View list = DynamicFeedJobTest.feed(Session.login("13900000001")).findViewById(R.id.dynamicLayout);

        Host.tap(DynamicFeedJobTest.row(list, "今天的晚餐").findViewById(R.id.more));
        // The first tap picks report from the menu. The second confirms it in the dialog that
        // follows.
        Host.tap(null, "举报");
        Host.tap(null, "举报");
        Host.run(1500);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        Host.tap(DynamicFeedJobTest.row(list, "晨跑10公里").findViewById(R.id.more));
        Host.tap(null, "删除");
        Host.run(1500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted post must leave the feed at once, before any reload.
        assertFalse(DynamicFeedJobTest.rows(list).contains("晨跑10公里"));
        // not back after a reload
        ((com.mitabex.jia.honey.ui.view.dynamic.DynamicListLayout) list).refresh();
        Host.run(2000);
        // The reported post is still listed, so reporting does not remove it.
        assertTrue(DynamicFeedJobTest.rows(list).contains("今天的晚餐"));
        assertFalse(DynamicFeedJobTest.rows(list).contains("晨跑10公里"));
    }
}
