/*
 * Spends the free account unlocks on three profiles, then sets the coin balance directly in
 * ServerState. With 20 coins, a 30-coin unlock shows the recharge prompt and the balance stays at
 * 20. Raised to 40, the prompt becomes a confirmation, and unlocking leaves 10. The account helper
 * opens a profile and taps its account button, leaving the resulting dialog up for the caller.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the free counts used up an unlock costs coins; a price beyond the balance is refused. */
@RunWith(RobolectricTestRunner.class)
public class UnlockCoinRuleTest {

    @Test
    public void coinsPayWhenFreeCountsAreGoneAndNeverBeyondTheBalance() {
        ServerState st = HostApp.server().state();
        String me = st.userIdOf("13900000001");
        st.setVip(me, true);
        MainActivity main = Session.login("13900000001");
        // Three confirmed unlocks use up the daily free count of 3 shown in the account test. Each
        // profile is finished so the next Session.profile starts again from the main list.
        for (String name : new String[]{"小雨", "阿娜", "晓晓"}) {
            Activity profile = account(main, name);
            Host.tap(null, "立即查看");
            Host.run(1500);
            profile.finish(); // back to the list
        }
        st.setCoins(me, 20);
        Activity profile = account(main, "大伟");
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("解锁本次社交账号需要消耗30金币，请充值金币。"));
        assertEquals(20, st.coins(me));

        // The balance is raised before "等会" closes the recharge prompt and the button is tapped
        // again, so the next dialog is worked out against 40.
        st.setCoins(me, 40);
        Host.tap(null, "等会");
        Host.tap(profile.findViewById(R.id.account));
        Host.run(1500);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("解锁本次社交账号需要消耗30金币，确认解锁吗？"));
        Host.tap(null, "解锁");
        Host.run(1500);
        // 40 − 30 = 10: the unlock took exactly its price from the server-side balance.
        assertEquals(10, st.coins(me));
    }

    private static Activity account(MainActivity main, String name) {
        Activity profile = Session.profile(main, name);
        Host.tap(profile.findViewById(R.id.account));
        Host.run(1500);
        return profile;
    }
}
