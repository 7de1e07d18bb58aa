/*
 * Opens top-up from the coin screen and checks the first package on the payment page. It then
 * tries both pay buttons against the test server. No payment ever completes here, so the server's
 * coin count, the stored VIP status and the coin screen's balance must all stay as they were.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 充值 → payment page → WeChat and Alipay ask the server for an order; nothing pays here, so the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    @Test
    public void orderIsAskedButNothingIsCredited() {
        // The user id is looked up first so the server's own state can be queried after the
        // attempts.
        String me = HostApp.server().state().userIdOf("13900000001");
        Activity coins = CoinJobTest.coins(Session.login("13900000001"));
        Host.tap(coins.findViewById(R.id.topUp));
        Activity pay = Host.follow(coins, 1000);
        assertTrue(String.valueOf(pay), pay instanceof PaymentMethodActivity);
        // Top-up opens the payment page on the ¥6 package, whose title is its 60 coins.
        assertEquals("¥6", Host.texts(pay.findViewById(R.id.pm_price)).get(0));
        assertEquals("60金币", Host.texts(pay.findViewById(R.id.pm_title)).get(0));

        Host.tap(pay.findViewById(R.id.pm_wechat));
        Host.run(2000);
        // the server's pre-order reached the WeChat helper, which finds no WeChat on this phone
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        // The second pay button is tapped only to show it credits nothing either.
        Host.tap(pay.findViewById(R.id.pm_ali));
        Host.run(2000);

        // The server-side balance is still the 50 the coin screen showed before.
        assertEquals(50, HostApp.server().state().coins(me));
        // The stored VIP status must still read -1 after both attempts.
        assertEquals(-1, UserSp.getSingleton().readVIPStatus());
        pay.finish();
        // Closing the payment page brings the coin screen back, and its displayed balance must
        // also still read 50.
        Host.follow(coins, 1000);
        assertTrue(Host.texts(coins.findViewById(R.id.myCoins)).contains("50"));
    }
}
