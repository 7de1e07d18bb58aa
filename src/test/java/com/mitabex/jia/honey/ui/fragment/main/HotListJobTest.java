/*
 * Logs in, opens the hot tab, and checks its user list against the test server with a page size of
 * 3. list() reaches the recycler of one child page of HotFragment. names() reads the adapter's
 * data rather than the screen. The test pulls up twice to load more, then taps a row to open a
 * profile.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.commot.bean.UserListBean;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.fragment.UserListFragment;
import com.mitabex.jia.honey.widget.SwipeToLoadView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The hot list shows the other users from getUserPageList, page by page; a row opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class HotListJobTest {

    /** The recycler of the hot fragment's list of the given type (1 hot, 3 online). */
    public static RecyclerView list(MainActivity main, int index) {
        // index is a position in HotFragment's child fragment list, so 0 is its first page. Each
        // page must be a UserListFragment whose swipeToLoad view holds the recycler.
        Fragment page = hot(main).getChildFragmentManager().getFragments().get(index);
        assertTrue(page instanceof UserListFragment);
        return ((SwipeToLoadView) page.getView().findViewById(R.id.swipeToLoad)).getRecyclerView();
    }

    public static Fragment hot(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HotFragment) return f;
        throw new AssertionError("no HotFragment");
    }

    /** The names of the users in a list, in order. */
    @SuppressWarnings("unchecked")
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data list, which also covers rows not laid out. The
        // unchecked cast assumes the adapter is a RecyclerBaseAdapter of UserListBean.
        for (UserListBean bean : ((RecyclerBaseAdapter<UserListBean>) list.getAdapter()).getDataList()) names.add(bean.getName());
        return names;
    }

    @Test
    public void hotListShowsOtherUsersPageByPageAndARowOpensTheProfile() {
        // With 3 per page and the four other users asserted below, page 1 holds three and page 2
        // the last one.
        HostApp.server().state().setPageSize(3);
        MainActivity main = Session.login("13800000001");
        Host.tap(main.findViewById(R.id.tab2));
        Host.run(1000);
        RecyclerView hot = list(main, 0);
        assertEquals(3, names(hot).size());
        // pulling up at the end loads page 2 (the last of two): it is appended, and no page 3 is asked for
        SwipeToLoadView swipe = (SwipeToLoadView) hot.getParent().getParent();
        swipe.setLoadingMore(true);
        Host.run(1000);
        // This second load-more comes after the last page. It must not add anything: 3 + 1 gives
        // 4, with no repeated page.
        swipe.setLoadingMore(true);
        Host.run(1000);
        List<String> names = names(hot);
        assertEquals(4, names.size());
        assertTrue(names.toString(), names.containsAll(Arrays.asList("阿娜", "晓晓", "阿杰", "大伟")));
        // Host.texts(hot) checks that the first name in the data is actually drawn in the list.
        assertTrue(Host.texts(hot).contains(names.get(0)));

        // The first laid-out child is tapped, and Host.follow returns the screen it opened.
        Host.tap(hot.getChildAt(0));
        Activity profile = Host.follow(main, 1500);
        assertTrue(String.valueOf(profile), profile instanceof PersonalActivity);
    }
}
