/*
 * Logs in as 13900000001 and signs up for the 白云山徒步 activity from the feed, then checks the
 * success dialog and the row's 已报名 mark. It then opens 我的动态 and its right-hand drop-down to reach
 * DynamicSignUpActivity, whose list must also show 已报名. The feed view found before the sign-up is
 * read again after the dialog closes, so the mark is checked on the same row.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFeedJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** "我要报名" on an activity post in the feed; the activity then shows under 我的动态 → 报名情况. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySignUpJobTest {

    @Test
    public void signUpShowsInMySignUps() {
        MainActivity main = Session.login("13900000001");
        View list = DynamicFeedJobTest.feed(main).findViewById(R.id.dynamicLayout);
        Host.tap(DynamicFeedJobTest.row(list, "主题: 白云山徒步"), "我要报名");
        // The host runs before the latest dialog is read, so the sign-up request has been answered
        // and its success dialog shown by then.
        Host.run(1500);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("你成功报名了"));
        Host.tap(null, "我知道了");
        assertTrue(Host.texts(DynamicFeedJobTest.row(list, "主题: 白云山徒步")).contains("已报名"));

        Activity mine = DynamicListJobTest.myDynamics(main);
        Host.tap(mine.findViewById(R.id.baseRightIv));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the host's window manager gives this drop-down (wrap_content at the screen's right edge) no width, where a
        // device's fits it on the screen: the row is clicked directly
        Host.pauseBeforeTap();
        pop.getContentView().findViewById(R.id.signUp).performClick();
        // The drop-down's signUp row starts the next screen from the 我的动态 activity, so it is
        // followed from mine, not from main.
        Activity signUps = Host.follow(mine, 2000);
        assertTrue(String.valueOf(signUps), signUps instanceof DynamicSignUpActivity);
        assertTrue(DynamicFeedJobTest.rows(signUps.findViewById(R.id.dynamicLayout)).contains("已报名"));
    }
}
