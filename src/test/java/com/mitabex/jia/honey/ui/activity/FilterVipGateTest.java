package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.fragment.main.HotListJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: for a member who may not filter (no VIP), the VIP gate lies over the filter's controls and takes their taps. */
@RunWith(RobolectricTestRunner.class)
public class FilterVipGateTest {

    @Test
    public void touchOnAFilterControlOpensTheVipDialog() {
        MainActivity main = Session.login("13900000001");
        main.findViewById(R.id.tab2).performClick();
        Host.run(1000);
        HotListJobTest.hot(main).getView().findViewById(R.id.filter).performClick();
        Activity filter = Host.follow(main, 500);
        View marriage = filter.findViewById(R.id.marriage);
        int[] at = new int[2];
        marriage.getLocationInWindow(at);
        float x = at[0] + marriage.getWidth() / 2f, y = at[1] + marriage.getHeight() / 2f;
        Host.pauseBeforeTap();
        long t = SystemClock.uptimeMillis();
        filter.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        filter.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        Host.run(300);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("使用高级筛选功能需要升级VIP会员，你需要马上升级吗？"));
    }
}
