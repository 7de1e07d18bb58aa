/*
 * As a user with a complete profile, taps comment on a feed post, types into the bar that appears
 * and sends. The success toast must show and the comment must appear within that post's row.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A user with a complete profile comments on a post in the feed; the comment shows under it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicCommentJobTest {

    @Test
    public void commentIsSentAndShownUnderThePost() {
        View list = DynamicFeedJobTest.feed(Session.login("13900000001")).findViewById(R.id.dynamicLayout);
        Host.tap(DynamicFeedJobTest.row(list, "今天的晚餐").findViewById(R.id.comment));
        Host.run(300);
        // the comment bar below the list
        View send = list.findViewById(R.id.send);
        // The input shares the comment id with the row's icon, so it is looked up from the send
        // button's parent to get the bar's field and not the icon.
        EditText box = ((View) send.getParent()).findViewById(R.id.comment);
        assertEquals("喜欢就评论~", box.getHint().toString());
        box.setText("好看");
        // performClick calls the send button's click listener directly.
        send.performClick();
        Host.run(1500);

        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The post's row is looked up again after sending, since the list may have rebuilt its
        // rows.
        List<String> texts = Host.texts(DynamicFeedJobTest.row(list, "今天的晚餐"));
        assertTrue(texts.toString(), texts.toString().contains("好看"));
    }
}
