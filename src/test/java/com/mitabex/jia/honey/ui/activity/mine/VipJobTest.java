/*
 * Marks the user approved in the test server's state before login, so the same VIP banner that
 * sends a plain user to certification opens the VIP centre instead. It checks the listed products
 * and the status line. Then pay must open the payment page priced at ¥68.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A certified member opens the VIP centre from Mine: the products are listed and "pay" goes to the payment page. */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {

    @Test
    public void certifiedMemberSeesProductsAndPays() {
        // Approval is set on the server before login because the Mine tab reads it when it loads.
        HostApp.server().state().setApprove(HostApp.server().state().userIdOf("13900000001"), true);
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab4));
        Host.run(1500);
        Host.tap(main.findViewById(R.id.vipBg));
        Activity vip = Host.follow(main, 1500);
        assertTrue(String.valueOf(vip), vip instanceof VipActivity);
        List<String> texts = Host.texts(vip);
        assertTrue(texts.toString(), texts.contains("¥30"));
        // Both seeded products, ¥30 and ¥68, must be listed.
        assertTrue(texts.contains("¥68"));
        assertTrue(texts.contains("30天卡")); // each product's title: its days
        // This status line shows that the user is approved but has no VIP yet.
        assertTrue(texts.contains("暂未开通VIP"));

        Host.tap(vip.findViewById(R.id.payBtn));
        Activity pay = Host.follow(vip, 1000);
        assertTrue(String.valueOf(pay), pay instanceof PaymentMethodActivity);
        // Pay, with no product chosen in the test, must carry the ¥68 product to the payment page
        // and not the ¥30 one.
        assertEquals("¥68", Host.texts(pay.findViewById(R.id.pm_price)).get(0));
    }
}
