/*
 * Without the VIP flag, the member opens the hot list's filter and taps the marital-status
 * control. The gate layered over the controls receives that tap and shows the upgrade dialog in
 * place of the tag list. FilterJobTest sets VIP first and gets the tag dialog for the same tap.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.fragment.main.HotListJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** For a member who may not filter (no VIP), the VIP gate lies over the filter's controls and takes their taps. */
@RunWith(RobolectricTestRunner.class)
public class FilterVipGateTest {

    @Test
    public void touchOnAFilterControlOpensTheVipDialog() {
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab2));
        Host.run(1000);
        Host.tap(HotListJobTest.hot(main).getView().findViewById(R.id.filter));
        Activity filter = Host.follow(main, 500);
        Host.tap(filter.findViewById(R.id.marriage)); // the touch lands on what lies on top there
        Host.run(300);
        // SignedIn.dialog() returns an empty list when no dialog shows, so a missing gate fails
        // with that empty list as the message.
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("使用高级筛选功能需要升级VIP会员，你需要马上升级吗？"));
    }
}
