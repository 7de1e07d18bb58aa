/*
 * Logs in, then expires the account's sessions in the test server so that its next request is
 * refused. It checks that the app leaves for the login screen and that its stored token is
 * cleared.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.login.LoginModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the backend no longer knows the session's token (401), the app signs out to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryJobTest {

    @Test
    public void refusedTokenSignsOutToTheLoginScreen() {
        MainActivity main = Session.login("13800000001");
        // Only the server side is expired. The app still holds its token, so nothing changes until
        // it makes a request.
        HostApp.server().state().expireSessions(HostApp.server().state().userIdOf("13800000001"));

        // Opening tab 4 makes a request that meets the refused token. Host.follow then waits up to
        // 2000 ms for the screen that replaces MainActivity.
        Host.tap(main.findViewById(R.id.tab4));

        assertTrue(Host.follow(main, 2000) instanceof LoginModeActivity);
        // readToken returning null shows the stored token was wiped, not only that the screen
        // changed.
        assertNull(UserSp.getSingleton().readToken());
    }
}
