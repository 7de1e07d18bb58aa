/*
 * Hosts HotFragment alone in a bare FragmentActivity, with no login or server, and checks its tab
 * strip. collectTabs() finds the NormalTab views anywhere under tabLayout, and title() reads each
 * tab's title view. The test compares the title colours before and after tapping the second tab,
 * to see the highlight move together with the pager.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.widget.tab.NormalTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** HotFragment's tab strip (MagicIndicator stand-in): shows the tab titles, a tap switches the pager, the strip follows it. */
@RunWith(RobolectricTestRunner.class)
public class HotFragmentTest {

    @Test
    public void tappingOnlineTabSwitchesPageAndHighlightsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HotFragment fragment = new HotFragment();
        // commitNow attaches the fragment at once. Idling the main looper then runs anything it
        // posted, so the tab strip is built before it is searched.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View tabLayout = fragment.getView().findViewById(R.id.tabLayout);
        ViewPager viewPager = fragment.getView().findViewById(R.id.viewPager);
        List<NormalTab> tabs = new ArrayList<>();
        // The tabs sit at some depth inside tabLayout. They are collected depth-first in child
        // order, so the first one found is the leftmost tab.
        collectTabs(tabLayout, tabs);
        assertEquals(2, tabs.size());
        assertEquals("热门", title(tabs.get(0)).getText().toString());
        assertEquals("在线", title(tabs.get(1)).getText().toString());
        // Both colours are resolved from resources, so the checks follow whatever the colour
        // values are.
        int selected = ContextCompat.getColor(activity, R.color.color_txt_title);
        int normal = ContextCompat.getColor(activity, R.color.color_txt_content);
        assertEquals(selected, title(tabs.get(0)).getCurrentTextColor());
        assertEquals(normal, title(tabs.get(1)).getCurrentTextColor());

        Host.tap(tabs.get(1));
        shadowOf(Looper.getMainLooper()).idle();

        // The pager moving to page 1 and the two colours swapping show that the tap reached the
        // pager and that the strip followed it.
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(selected, title(tabs.get(1)).getCurrentTextColor());
        assertEquals(normal, title(tabs.get(0)).getCurrentTextColor());
    }

    private static TextView title(NormalTab tab) {
        return tab.findViewById(R.id.title_tv);
    }

    private static void collectTabs(View view, List<NormalTab> out) {
        // A NormalTab is collected without looking inside it. Any other ViewGroup is searched
        // child by child, and plain views are ignored.
        if (view instanceof NormalTab) {
            out.add((NormalTab) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTabs(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
