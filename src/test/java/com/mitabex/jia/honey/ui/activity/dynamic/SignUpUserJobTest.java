/*
 * Has 13900000001 call honey/user/addActivityApply for post 2, with 13800000001 as aimUserId. It
 * then logs in as that owner and opens 我的动态, expecting the 白云山徒步 row to show signUpIv. Tapping the
 * icon must open SignUpUserActivity listing 阿杰.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFeedJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The owner of an activity sees its applicants on the post and their list behind it. */
@RunWith(RobolectricTestRunner.class)
public class SignUpUserJobTest {

    @Test
    public void ownerSeesApplicants() {
        Session.other("13900000001", "honey/user/addActivityApply", "aimUserId",
                com.mitabex.jia.honey.host.HostApp.server().state().userIdOf("13800000001"), "dynamicId", 2);
        Activity mine = DynamicListJobTest.myDynamics(Session.login("13800000001"));
        View post = DynamicFeedJobTest.row(mine.findViewById(R.id.dynamicLayout), "主题: 白云山徒步");
        // isShown requires the icon and every parent to be visible, so a row that hides the icon
        // fails here.
        assertTrue(post.findViewById(R.id.signUpIv).isShown());
        Host.tap(post.findViewById(R.id.signUpIv));
        Activity users = Host.follow(mine, 2000);
        assertTrue(String.valueOf(users), users instanceof SignUpUserActivity);
        assertTrue(Host.texts(users).toString(), Host.texts(users).contains("阿杰"));
    }
}
