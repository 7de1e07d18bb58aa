/*
 * Starts from the login screen and opens the phone screen via 登录, then pauses and checks that no
 * toast appeared. It submits 13800000001 first with a wrong password, which must keep
 * PhoneActivity and store no token. It then submits pass1234, which must reach MainActivity with
 * five pages, a non-empty token and the phone saved as the last login.
 */
package com.mitabex.jia.honey.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the app's start, a user of the backend's data logs in with a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void seededUserLogsInAndReachesTheFiveTabs() {
        Activity phone = Session.phoneScreen(Session.loginScreen(), "登录");
        // UMeng's full init on 登录 finds its asms library: no developer's toast on screen
        Host.run(1000);
        // A null latest toast means no toast of any kind has been shown since the test began.
        assertNull(ShadowToast.getTextOfLatestToast());
        // a wrong password keeps the phone screen and stores no session
        assertTrue(Session.submit(phone, "13800000001", "wrong") instanceof PhoneActivity);
        assertTrue(UserSp.getSingleton().readToken() == null);

        // The same phone screen is reused for the second attempt, because the failed one left it
        // in front.
        Activity main = Session.submit(phone, "13800000001", "pass1234");

        assertTrue(main instanceof MainActivity);
        // The adapter's count is checked, not the pages laid out, so all five pages must exist
        // even before they are shown.
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertFalse(UserSp.getSingleton().readToken().isEmpty());
        assertEquals("13800000001", SysSp.readLastLoginPhone());
    }
}
