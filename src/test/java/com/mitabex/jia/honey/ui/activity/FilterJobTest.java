/*
 * As a VIP, opens the hot list on the second tab, which holds four users, and then the filter
 * activity. It picks the first marital status in the tag dialog, closes the dialog and starts the
 * search. The checks are that the filter finishes, Const.FILTER.marriage holds "0", and the list
 * narrows to two named users. The filter is then reopened to show that the choice kept in the
 * shared Const.FILTER carries over to a new activity instance, and that searching again returns
 * the same names.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.fragment.main.HotListJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The advanced filter's choice (marital status) reloads the hot list with only the users who match. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobTest {

    @Test
    public void maritalStatusFilterNarrowsTheHotList() {
        HostApp.server().state().setVip(HostApp.server().state().userIdOf("13900000001"), true);
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab2));
        Host.run(1000);
        // HotListJobTest.list(main, 0) reaches the hot list's RecyclerView. Its unfiltered count
        // of four is the baseline that the narrowed count of two is measured against.
        assertEquals(4, HotListJobTest.list(main, 0).getAdapter().getItemCount());

        Host.tap(HotListJobTest.hot(main).getView().findViewById(R.id.filter));
        Activity filter = Host.follow(main, 500);
        assertTrue(String.valueOf(filter), filter instanceof FilterActivity);
        Host.tap(filter.findViewById(R.id.marriage));
        Host.run(300);
        Dialog tags = ShadowDialog.getLatestDialog();
        RecyclerView options = tags.findViewById(R.id.list);
        // getChildAt(0) is the first laid-out row, which is adapter position 0 only while the list
        // is scrolled to its top.
        Host.tap(options.getChildAt(0)); // the first marital status (index 0)
        Host.tap(tags.findViewById(R.id.close));
        Host.run(300);
        Host.tap(filter.findViewById(R.id.startFilter));
        Host.run(1500);

        assertTrue(filter.isFinishing());
        // The filter stores the option's index, not its label: choosing the first option gives
        // "0", while the reopened screen shows the label Const.getMarriageList(filter).get(0).
        assertEquals("0", Const.FILTER.marriage);
        List<String> names = HotListJobTest.names(HotListJobTest.list(main, 0));
        assertEquals(names.toString(), 2, names.size());
        assertTrue(names.toString(), names.contains("小雨") && names.contains("阿娜"));

        // Reopened, the filter shows the previous choice (income 30~300+), and searching again lists the same users.
        Host.tap(HotListJobTest.hot(main).getView().findViewById(R.id.filter));
        filter = Host.follow(main, 500);
        String marriage = ((TextView) filter.findViewById(R.id.marriage)).getText().toString();
        assertEquals(Const.getMarriageList(filter).get(0), marriage);
        // containsAll requires the income bounds and the marital label all to be among the
        // reopened screen's texts.
        assertTrue(Host.texts(filter).toString(), Host.texts(filter).containsAll(List.of("30", "300+", marriage)));
        Host.tap(filter.findViewById(R.id.startFilter));
        Host.run(1500);
        // Whole lists are compared, order included, so the second search must return the same
        // users in the same order.
        assertEquals(names, HotListJobTest.names(HotListJobTest.list(main, 0)));
    }
}
