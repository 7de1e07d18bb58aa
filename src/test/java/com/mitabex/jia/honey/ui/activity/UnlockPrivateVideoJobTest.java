/*
 * A VIP taps the profile's video button, is offered a free private-data unlock with 3 left, and
 * confirms. The app must then start VideoPlayActivity on top of the profile. Here the unlock's
 * result is a new activity, not a dialog as in the photo and verification cases.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A VIP looks at someone's private video. */
@RunWith(RobolectricTestRunner.class)
public class UnlockPrivateVideoJobTest {

    @Test
    public void freeUnlockPlaysThePrivateVideo() {
        HostApp.server().state().setVip(HostApp.server().state().userIdOf("13900000001"), true);
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        Host.tap(profile.findViewById(R.id.video));
        Host.run(1500);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("亲！你今日还有3次解锁私密资料权益，是否立即查看？"));
        Host.tap(null, "立即查看");
        Activity shown = Host.follow(profile, 1500);
        assertTrue(String.valueOf(shown), shown instanceof VideoPlayActivity);
    }
}
