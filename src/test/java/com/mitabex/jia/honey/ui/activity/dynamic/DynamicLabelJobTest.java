/*
 * Logs in, finds the 周末去海边 post in the feed and taps its 旅行 tag, expecting DynamicLabelActivity.
 * That screen's list must hold both posts that carry the tag, 周末去海边 and 主题: 白云山徒步, and must not
 * hold 今天的晚餐. This shows the label screen filters by tag rather than repeating the whole feed.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFeedJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A post's label in the feed opens that label's feed, with only its posts. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLabelJobTest {

    @Test
    public void labelOpensItsFeed() {
        MainActivity main = Session.login("13900000001");
        View list = DynamicFeedJobTest.feed(main).findViewById(R.id.dynamicLayout);
        View post = DynamicFeedJobTest.row(list, "周末去海边");
        // a tag is a TextView in the TagFlowLayout's own clickable frame
        Host.tap((View) Host.find(post.findViewById(R.id.tagLayout), "旅行").getParent());
        // The label screen is started from the main activity that hosts the feed fragment, so it
        // is followed from main.
        Activity label = Host.follow(main, 2000);
        assertTrue(String.valueOf(label), label instanceof DynamicLabelActivity);
        List<String> rows = DynamicFeedJobTest.rows(label.findViewById(R.id.dynamicLayout));
        assertTrue(rows.toString(), rows.contains("周末去海边"));
        assertTrue(rows.contains("主题: 白云山徒步"));
        assertFalse(rows.contains("今天的晚餐"));
    }
}
