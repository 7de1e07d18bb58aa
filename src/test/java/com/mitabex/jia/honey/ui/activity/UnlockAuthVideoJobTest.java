/*
 * A VIP taps the profile's verification button, is offered a free unlock with 3 left, and
 * confirms. The latest dialog must then be a VideoDialog. Only the dialog's type is checked, not
 * playback or the count afterwards.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.dialog.VideoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A VIP with a verification video of their own looks at someone's verification video. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAuthVideoJobTest {

    @Test
    public void freeUnlockPlaysTheVerificationVideo() {
        // The VIP flag is set in the server state before login, as in the other unlock tests, so
        // the free offer appears instead of an upgrade prompt.
        HostApp.server().state().setVip(HostApp.server().state().userIdOf("13900000001"), true);
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        Host.tap(profile.findViewById(R.id.real));
        Host.run(1500);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("亲！你今日还有3次解锁认证信息权益，是否立即查看对方信息？"));
        Host.tap(null, "立即查看");
        Host.run(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoDialog);
    }
}
