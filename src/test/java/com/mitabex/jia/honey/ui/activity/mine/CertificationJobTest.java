/*
 * Checks the path a user without membership takes. Tapping the VIP banner on the Mine tab opens
 * the certification screen with the server's offer price. Tapping open then leads to the payment
 * page, which must carry the same title and price.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user without membership is sent from the VIP banner to 认证会员, priced by the server, then to payment. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobTest {

    @Test
    public void plainUserIsOfferedCertification() {
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab4));
        // Waits so the Mine tab's data has loaded before the banner is tapped, because the banner
        // is what decides which screen opens.
        Host.run(1500);
        Host.tap(main.findViewById(R.id.vipBg));
        Activity cert = Host.follow(main, 1500);
        assertTrue(String.valueOf(cert), cert instanceof VipCertificationActivity);
        // The price line comes from the server's response, not from a fixed layout text.
        assertTrue(Host.texts(cert).toString(), Host.texts(cert).contains("限时优惠：￥30/30"));

        Host.tap(cert.findViewById(R.id.open));
        Activity pay = Host.follow(cert, 1000);
        assertTrue(String.valueOf(pay), pay instanceof PaymentMethodActivity);
        // The payment page's title and price must match the ¥30 certification offer shown on the
        // screen before it.
        assertEquals("认证会员", Host.texts(pay.findViewById(R.id.pm_title)).get(0));
        assertEquals("¥30", Host.texts(pay.findViewById(R.id.pm_price)).get(0));
    }
}
