/*
 * Drives the dynamics tab of a logged-in MainActivity through Robolectric and checks what a person
 * would see there. feed() opens the tab and taps away the guide. rows() and row() walk a list one
 * position at a time, so each row is bound before its texts are read. The test chains these: a
 * first load, a type filter that reloads the list, and a tap that leaves for another screen. Other
 * job tests in this package call feed() and row(), so changes to either reach them too.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.dynamic.DynamicMessageActivity;
import com.mitabex.jia.honey.widget.SwipeToLoadView;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Tab 5 shows everyone's posts with the banner; the type filter narrows them; the message icon counts unread. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedJobTest {

    /** MainActivity on its dynamics tab (tab 5), its one-time guide tapped away: the tab's own view. */
    public static View feed(MainActivity main) {
        Host.tap(main.findViewById(R.id.tab5));
        Host.run(2000);
        // Host.find searches the whole decor view because the guide lies over the tab rather than
        // inside it. A null result means no guide is showing, so the tap is skipped.
        View guide = Host.find(main.getWindow().getDecorView(), "点这里发布动态");
        if (guide != null) Host.tap(guide); // the one-time guide over the tab goes with a tap
        // The parent of dynamicLayout is returned as the tab's view. The banner, filter, tag panel
        // and message icons are then found from it rather than from the whole activity.
        return (View) main.findViewById(R.id.dynamicLayout).getParent();
    }

    /** The texts of a list's rows, scrolling through it as a person would. */
    public static List<String> rows(View list) {
        // Takes either a bare RecyclerView or a SwipeToLoadView that wraps one. Any other view
        // fails the cast.
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : ((SwipeToLoadView) list).getRecyclerView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolling to each position before asking the layout manager makes that row laid out,
            // and Host.run lets the layout settle. A position that still has no view is skipped,
            // so its texts are missing from the result rather than failing here.
            rv.scrollToPosition(i);
            Host.run(100);
            View row = rv.getLayoutManager().findViewByPosition(i);
            if (row != null) texts.addAll(Host.texts(row));
        }
        return texts;
    }

    /** The row of a list that shows the text, scrolled to. */
    public static View row(View list, String text) {
        // Unlike rows(), this accepts only a SwipeToLoadView. It returns the first row whose texts
        // contain the string exactly, and leaves it scrolled into view so the caller can tap
        // inside it.
        RecyclerView rv = ((SwipeToLoadView) list).getRecyclerView();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            Host.run(100);
            View row = rv.getLayoutManager().findViewByPosition(i);
            if (row != null && Host.texts(row).contains(text)) return row;
        }
        // Reached only when no position shows the text, which fails the calling test.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void feedShowsPostsBannerFilterAndUnread() {
        // 小雨 likes 阿杰's post (seed post 4) before he opens the app
        Session.other("13800000001", "honey/user/setDynamicLike", "keyId", 4, "isDeleted", 0);
        MainActivity main = Session.login("13900000001");
        View root = feed(main);

        View list = root.findViewById(R.id.dynamicLayout);
        assertTrue(root.findViewById(R.id.bannerView).isShown());
        List<String> texts = rows(list);
        assertTrue(texts.toString(), texts.contains("周末去海边"));
        assertTrue(texts.contains("今天的晚餐"));
        assertTrue(texts.contains("晨跑10公里"));
        assertTrue(texts.toString(), texts.contains("主题: 白云山徒步"));
        // Both unRead and tv are read as the first of their texts. tv holds the label of the
        // current type filter, which starts at 全部.
        assertEquals("1", Host.texts(root.findViewById(R.id.unRead)).get(0));
        assertEquals("全部", Host.texts(root.findViewById(R.id.tv)).get(0));

        // filter: 活动 only
        Host.tap(root.findViewById(R.id.filter));
        TagFlowLayout tags = root.findViewById(R.id.filterTag);
        assertEquals(View.VISIBLE, tags.getVisibility());
        // The tag at index 3 is the one whose label 活动 is asserted below. Picking it hides the tag
        // panel and reloads the list, so rows() is called again on the same list view.
        Host.tap(tags.getChildAt(3));
        Host.run(2000);
        texts = rows(list);
        assertTrue(texts.toString(), texts.contains("主题: 白云山徒步"));
        assertFalse(texts.contains("周末去海边"));
        assertEquals(View.GONE, tags.getVisibility());
        assertEquals("活动", Host.texts(root.findViewById(R.id.tv)).get(0));

        // the message icon opens the dynamic messages and clears the count
        Host.tap(root.findViewById(R.id.message));
        // Host.follow waits up to 1500 ms and returns the screen that opened. The badge is then
        // checked on the feed's own view, which stays behind it.
        Activity shown = Host.follow(main, 1500);
        assertTrue(shown instanceof DynamicMessageActivity);
        assertFalse(root.findViewById(R.id.unRead).isShown());
    }
}
