/*
 * Checks with Robolectric that a DynamicFragment added straight to an activity's content view,
 * with no pager around it, runs its view setup at once and again after each of two detach and
 * attach cycles. The evidence is the list's bottom padding, read through loadedPadding, which must
 * equal UIUtil.dip2px(70) each time.
 */
package com.mitabex.jia.honey.base.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.ui.fragment.mine.personal.DynamicFragment;
import com.mitabex.jia.honey.ui.view.dynamic.DynamicListLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A lazy fragment loads once its view is ready and it is visible, and again on each rebuilt view. */
@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    /** The list's bottom padding, which the fragment's initView sets. */
    private static int loadedPadding(DynamicFragment fragment) {
        // getView is only non-null while the fragment has a view, so this may only be called after
        // a commit that created one.
        DynamicListLayout list = fragment.getView().findViewById(R.id.dynamicLayout);
        return list.getRecyclerView().getPaddingBottom();
    }

    @Test
    public void addedWithoutAPagerItLoadsAndLoadsAgainOnEachRebuiltView() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        DynamicFragment fragment = DynamicFragment.getInstance("u1");
        // commitNow runs the transaction before returning, so the view exists when the padding is
        // read.
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(UIUtil.dip2px(70), loadedPadding(fragment));
        for (int i = 0; i < 2; i++) {
            // Detach destroys the view and attach builds a new one, so each assert reads a freshly
            // made list and not the first one.
            fm.beginTransaction().detach(fragment).commitNow();
            fm.beginTransaction().attach(fragment).commitNow();
            assertEquals(UIUtil.dip2px(70), loadedPadding(fragment));
        }
    }
}
