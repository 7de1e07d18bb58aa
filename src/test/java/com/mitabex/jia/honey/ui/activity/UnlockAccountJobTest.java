/*
 * A VIP taps the profile's account button and sees the free-unlock offer with 3 left. After
 * confirming, the AccountDialog shows the social account. That dialog is dismissed and the button
 * tapped again; the offer now says 2. The count therefore lives on the backend, which lowered it
 * by one.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.dialog.AccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A VIP looks at someone's social account with a free count, which the backend deducts. */
@RunWith(RobolectricTestRunner.class)
public class UnlockAccountJobTest {

    @Test
    public void freeUnlockShowsTheAccountAndUsesACount() {
        HostApp.server().state().setVip(HostApp.server().state().userIdOf("13900000001"), true);
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        Host.tap(profile.findViewById(R.id.account));
        Host.run(1500);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("亲！你今日有3次解锁对方社交账号权益，是否立即查看对方社交账号？"));
        Host.tap(null, "立即查看");
        Host.run(1500);
        // The type check proves the confirm led to the account dialog itself and not to a second
        // offer or a coin prompt.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AccountDialog);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("xiaoyu_wx"));
        ShadowDialog.getLatestDialog().dismiss();
        Host.tap(profile.findViewById(R.id.account));
        Host.run(1500);
        // the backend took one of the free counts
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("亲！你今日有2次解锁对方社交账号权益，是否立即查看对方社交账号？"));
    }
}
