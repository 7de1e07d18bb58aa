/*
 * Likes and then unlikes one post through its heart in the feed, using feed() and row() from
 * DynamicFeedJobTest. The row is looked up again after every tap or reload, because the list can
 * rebind its views and the earlier TextView may then show another post.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The heart of a post in the feed likes it (count +1, kept by the server), a second tap takes it back. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLikeJobTest {

    @Test
    public void heartLikesAndUnlikesAPost() {
        View list = DynamicFeedJobTest.feed(Session.login("13900000001")).findViewById(R.id.dynamicLayout);
        TextView like = DynamicFeedJobTest.row(list, "今天的晚餐").findViewById(R.id.like);
        assertEquals("0", like.getText().toString());

        Host.tap(like);
        Host.run(1500);
        // A fresh lookup after the tap, since the old like view may have been rebound.
        like = DynamicFeedJobTest.row(list, "今天的晚餐").findViewById(R.id.like);
        assertEquals("1", like.getText().toString());
        assertTrue(like.isSelected());

        // the liked state comes back from the server on the next load
        ((com.mitabex.jia.honey.ui.view.dynamic.DynamicListLayout) list).refresh();
        Host.run(2000);
        like = DynamicFeedJobTest.row(list, "今天的晚餐").findViewById(R.id.like);
        assertEquals("1", like.getText().toString());

        // The second tap is on the heart of the refreshed row, and brings the count from 1 back to
        // 0.
        Host.tap(like);
        Host.run(1500);
        assertEquals("0", ((TextView) DynamicFeedJobTest.row(list, "今天的晚餐").findViewById(R.id.like)).getText().toString());
    }
}
