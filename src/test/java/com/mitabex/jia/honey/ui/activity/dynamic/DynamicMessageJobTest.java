/*
 * Has 13800000001 send honey/user/setDynamicLike with keyId 4 and isDeleted 0, then logs in as
 * 13900000001 and opens the dynamic messages from the feed's message button. The row from 小雨 must
 * read 赞了你的动态. Tapping that row must open DynamicDetailsActivity, where 晨跑10公里 shows a like count
 * of 1.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFeedJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Someone's like shows in the dynamic messages; its row opens the post's details. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMessageJobTest {

    @Test
    public void likeMessageOpensThePostDetails() {
        // The like is sent before this user logs in, so the message list already holds it when it
        // is first opened.
        Session.other("13800000001", "honey/user/setDynamicLike", "keyId", 4, "isDeleted", 0);
        MainActivity main = Session.login("13900000001");
        Host.tap(DynamicFeedJobTest.feed(main).findViewById(R.id.message));
        Activity messages = Host.follow(main, 1500);
        assertTrue(messages instanceof DynamicMessageActivity);

        // On this screen the rows are searched under swipeToLoad, not under the dynamicLayout used
        // on the feed and list screens.
        View list = messages.findViewById(R.id.swipeToLoad);
        View row = DynamicFeedJobTest.row(list, "小雨");
        List<String> texts = Host.texts(row);
        assertTrue(texts.toString(), texts.contains("赞了你的动态"));

        Host.tap(row);
        Activity details = Host.follow(messages, 1500);
        assertTrue(details instanceof DynamicDetailsActivity);
        View post = DynamicFeedJobTest.row(details.findViewById(R.id.dynamicLayout), "晨跑10公里");
        assertEquals("1", ((TextView) post.findViewById(R.id.like)).getText().toString());
    }
}
