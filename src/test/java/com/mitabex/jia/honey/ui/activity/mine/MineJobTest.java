/*
 * Records one paid view of the owner's private photos by a spend request from another account.
 * Then it logs in as the owner and checks the Mine tab's name, completeness line and unread badge.
 * Last it opens the private space, which must list the viewer.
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

import java.util.List;

/** The Mine tab shows the user's own data; private space lists who paid to see the private photos. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    @Test
    public void mineTabShowsOwnDataAndPrivateSpaceListsViewers() {
        // The spend record is posted before the owner logs in, so the Mine tab's first load
        // already counts it.
        Session.other("13900000001", "honey/user/saveGoldSpendRecord", "targetUserId", "10001", "type", 8);
        MainActivity main = Session.login("13800000001");
        Host.tap(main.findViewById(R.id.tab4));
        // A two-second wait lets the tab's requests, including the unread count, come back.
        Host.run(2000);
        List<String> texts = Host.texts(main);
        assertTrue(texts.toString(), texts.contains("小雨"));
        // startsWith is used because the completeness line holds more text after the percentage.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("资料完善度: 100%")));
        // the private-space badge: one viewer she hasn't seen yet
        assertEquals(List.of("1条未读消息"), Host.texts(main.findViewById(R.id.privateSpaceUnRead)));
        Host.tap(main.findViewById(R.id.privateSpaceLayout));
        Activity space = Host.follow(main, 2000);
        assertTrue(String.valueOf(space), space instanceof PrivateSpaceActivity);
        assertTrue(Host.texts(space).toString(), Host.texts(space).contains("阿杰"));
    }
}
