/*
 * Logs a seed user in through the UI, opens another user's profile from the list, and blocks that
 * user through the profile's menu and confirmation dialog. The profile must then close. The test
 * continues through the "me" tab to settings and the blacklist screen, expects the blocked name to
 * be listed, taps delete and expects the name to be gone.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Block from the profile's menu closes it; the blacklist in settings lists and unblocks. */
@RunWith(RobolectricTestRunner.class)
public class BlockJobTest {

    @Test
    public void blockFromProfileThenUnblockFromBlacklist() {
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        Host.tap(profile.findViewById(R.id.baseRightIv));
        Host.tap(null, "拉黑");
        Host.tap(null, "确定拉黑");
        // The block request and the closing of the profile do not happen at once, so the looper
        // runs before isFinishing is checked.
        Host.run(1500);
        assertTrue(profile.isFinishing());

        Host.tap(main.findViewById(R.id.tab4));
        Host.run(1000);
        Host.tap(main.findViewById(R.id.setting));
        Activity setting = Host.follow(main, 1000);
        Host.tap(setting.findViewById(R.id.blacklist));
        Activity blacklist = Host.follow(setting, 1500);
        assertTrue(Host.texts(blacklist).toString(), Host.texts(blacklist).contains("小雨"));
        Host.tap(blacklist.findViewById(R.id.delete));
        // The unblock also needs the looper to run before the list stops showing the name.
        Host.run(1500);
        assertFalse(Host.texts(blacklist).contains("小雨"));
    }
}
