/*
 * Builds a TagFlowLayout on the bare Application context with three text tags, whose adapter
 * preselects tag c. It records every selection set the select listener reports. Taps are made with
 * performClick on the tag children, so the layout's own click handling is exercised without touch
 * events.
 */
package com.mitabex.jia.honey.widget.flowlayout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Tags from the adapter: a tapped tag is selected (and reported), within the selection limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagFlowLayoutTest {
    private TagFlowLayout layout;
    /**
     * Reports are appended in order, so the list's toString shows the history of selections.
     */
    private final List<Set<Integer>> reported = new ArrayList<>();

    @Before
    public void setUp() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        layout = new TagFlowLayout(context);
        layout.setOnSelectListener(reported::add);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(s);
                return tv;
            }

            @Override
            public boolean setSelected(int position, String s) {
                // Only c, at position 2, starts selected, which is why the first selected list is
                // [2].
                return "c".equals(s);
            }
        });
    }

    @Test
    public void tappedTagIsSelectedAndTappedAgainUnselected() {
        assertEquals("[2]", layout.getSelectedList().toString());
        layout.getChildAt(0).performClick();
        // Tapping tag 0 adds it next to the preselected 2, giving {0, 2}. The tag child then
        // reports both checked and selected.
        assertEquals(Set.of(0, 2), layout.getSelectedList());
        assertEquals(true, ((Checkable) layout.getChildAt(0)).isChecked());
        assertEquals(true, layout.getChildAt(0).isSelected());
        layout.getChildAt(0).performClick();
        // Two taps give two reports: [0, 2] after the first, and [2] after the second takes tag 0
        // away.
        assertEquals("[[0, 2], [2]]", reported.toString());
        assertEquals(false, ((Checkable) layout.getChildAt(0)).isChecked());
    }

    @Test
    public void selectionStopsAtMaxAndClickListenerMayConsumeTap() {
        layout.setMaxSelectCount(2);
        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();
        // With a limit of 2 and tags 0 and 2 already selected, the tap on tag 1 is refused and the
        // set stays {0, 2}.
        assertEquals(Set.of(0, 2), layout.getSelectedList());
        // A click listener that returns true consumes the tap, so tag 2 is not toggled and the set
        // is unchanged.
        layout.setOnTagClickListener((view, position, parent) -> true);
        layout.getChildAt(2).performClick();
        assertEquals(Set.of(0, 2), layout.getSelectedList());
    }
}
