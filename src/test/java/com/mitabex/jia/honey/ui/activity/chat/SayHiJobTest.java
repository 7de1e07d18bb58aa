/*
 * Spends two of the day's greetings through Session.other from the same account before login, so
 * the screen opened from tab3 starts with one left. The first send succeeds, shows a toast and
 * finishes SayHiActivity. When the screen is reopened it shows 0, and a send is refused with a
 * toast while the screen stays open. The helpers open the screen from the sayHello button and read
 * a TextView's text by id.
 */
package com.mitabex.jia.honey.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "say hi" from the conversation list greets the recommended users; a used-up daily count refuses. */
@RunWith(RobolectricTestRunner.class)
public class SayHiJobTest {

    private static Activity open(MainActivity main) {
        Host.tap(main.findViewById(R.id.sayHello));
        Activity sayHi = Host.follow(main, 1000);
        assertTrue(String.valueOf(sayHi), sayHi instanceof SayHiActivity);
        return sayHi;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void greetingIsSentAndAUsedUpCountRefuses() {
        // a member without VIP or certification has 3 a day; two were spent from another phone
        String other = HostApp.server().state().userIdOf("13900000002");
        // 3 − 2 = 1, which is the "今日次数:1" expected on the screen below.
        for (int i = 0; i < 2; i++)
            Session.other("13900000001", "honey/user/sendMessage", "message", "hi", "from", 0, "receiveIds", other);
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab3));

        Activity sayHi = open(main);
        assertEquals("已为您推荐3人", text(sayHi, R.id.tv));
        assertEquals("今日次数:1", text(sayHi, R.id.count));
        // The send is tapped without typing anything, so a non-empty greeting must already be
        // filled in.
        assertFalse(text(sayHi, R.id.sayMessage).isEmpty());
        Host.tap(sayHi.findViewById(R.id.send));
        Host.run(1000);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sayHi.isFinishing());

        sayHi = open(main);
        // A new activity reads the count afresh, so it reflects the backend after the first send:
        // 1 − 1 = 0.
        assertEquals("今日次数:0", text(sayHi, R.id.count));
        Host.tap(sayHi.findViewById(R.id.send));
        Host.run(500);
        assertEquals("今日群发次数已用完", ShadowToast.getTextOfLatestToast());
        // The refused send leaves the screen open, unlike the successful path, which finishes it.
        assertFalse(sayHi.isFinishing());
    }
}
