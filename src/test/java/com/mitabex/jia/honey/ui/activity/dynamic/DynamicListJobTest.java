/*
 * Provides myDynamics, which the sign-up tests share: it walks from the Mine tab to
 * DynamicListActivity. The test then checks, as user 13800000001, that the list holds that user's
 * posts, including the activity's contact line. It also checks that posts such as 今天的晚餐 and 晨跑10公里
 * are absent.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFeedJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Mine → 我的动态 lists only one's own posts (an own activity shows its contact in clear). */
@RunWith(RobolectricTestRunner.class)
public class DynamicListJobTest {

    /** DynamicListActivity "我的动态" reached from the Mine tab. */
    static Activity myDynamics(MainActivity main) {
        // The Mine tab is selected and the host runs before myDynamic is looked up in main, so
        // that page's views are in place when searched.
        Host.tap(main.findViewById(R.id.tab4));
        Host.run(1500);
        Host.tap(main.findViewById(R.id.myDynamic));
        Activity mine = Host.follow(main, 2000);
        // The assertion message is the activity's string form, so a failure names the screen that
        // was actually reached.
        assertTrue(String.valueOf(mine), mine instanceof DynamicListActivity);
        return mine;
    }

    @Test
    public void myDynamicsListOnlyMyPosts() {
        Activity mine = myDynamics(Session.login("13800000001"));
        assertTrue(Host.texts(mine).contains("我的动态"));
        List<String> rows = DynamicFeedJobTest.rows(mine.findViewById(R.id.dynamicLayout));
        assertTrue(rows.toString(), rows.contains("周末去海边"));
        assertTrue(rows.contains("主题: 白云山徒步"));
        assertTrue(rows.contains("联系方式: wx:xiaoyu_wx"));
        assertFalse(rows.contains("今天的晚餐"));
        assertFalse(rows.contains("晨跑10公里"));
    }
}
