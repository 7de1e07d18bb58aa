/*
 * Opens another user's profile through Session.profile and taps its labels title. The label screen
 * that opens must show the third-person heading and a label that user posted under.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The labels title on someone's profile opens the labels they posted under. */
@RunWith(RobolectricTestRunner.class)
public class UserLabelJobTest {

    @Test
    public void profileLabelsTitleOpensTheirLabels() {
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        // The labels title is the tap target that opens the label screen.
        Host.tap(profile.findViewById(R.id.dynamicLabelTv));
        Activity labels = Host.follow(profile, 1500);
        assertTrue(String.valueOf(labels), labels instanceof UserLabelActivity);
        assertTrue(Host.texts(labels).toString(), Host.texts(labels).contains("她的标签"));
        // 旅行 is one of the labels this user posted under.
        assertTrue(Host.texts(labels).toString(), Host.texts(labels).contains("旅行"));
    }
}
