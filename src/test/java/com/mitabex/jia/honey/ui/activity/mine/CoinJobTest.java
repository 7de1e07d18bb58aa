/*
 * Reaches the coin screen from the Mine tab and checks the balance, the spending-record screen and
 * the package grid. The coins helper is shared with PaymentJobTest so both start from the same
 * screen.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFeedJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Mine → 我的金币 shows the balance and the packages; 消耗记录 lists the spending (none yet). */
@RunWith(RobolectricTestRunner.class)
public class CoinJobTest {

    /** MyCoinActivity reached from the Mine tab. */
    static Activity coins(MainActivity main) {
        Host.tap(main.findViewById(R.id.tab4));
        // Lets the Mine tab load before its coin entry is tapped.
        Host.run(1500);
        Host.tap(main.findViewById(R.id.myCoin));
        Activity coins = Host.follow(main, 1500);
        // On failure, the message names whatever screen opened instead.
        assertTrue(String.valueOf(coins), coins instanceof MyCoinActivity);
        return coins;
    }

    @Test
    public void balanceAndPackagesThenRecords() {
        Activity coins = coins(Session.login("13900000001"));
        // The balance is read from the myCoins view only, so the seeded 50 cannot match some other
        // text on the screen.
        assertTrue(Host.texts(coins).toString(), Host.texts(coins.findViewById(R.id.myCoins)).contains("50"));

        // The records entry is found by its visible text.
        Host.tap(coins.getWindow().getDecorView(), "消耗记录");
        Activity records = Host.follow(coins, 1500);
        assertTrue(records instanceof CoinRecordActivity);
        assertTrue(Host.texts(records).contains("消耗记录"));

        // the packages from the server, as a grid on the coin screen
        List<String> packages = DynamicFeedJobTest.rows(coins.findViewById(R.id.list));
        assertTrue(packages.toString(), packages.contains("¥6"));
        assertTrue(packages.contains("¥28"));
    }
}
