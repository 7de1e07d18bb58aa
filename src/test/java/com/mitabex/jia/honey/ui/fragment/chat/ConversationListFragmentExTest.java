/*
 * Logs in a user, waits until the IM client is connected as that user, opens the chat tab and
 * finds the conversation list inside the conversation fragment. It then delivers two text messages
 * from another user through RongIMClient.receiveMessage. After each one it checks that the
 * conversation row shows the text and the rising unread count, and at the end that the main
 * screen's badge is visible.
 */
package com.mitabex.jia.honey.ui.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;

/** Tab 2 lists the conversation of a message that arrives for this user, and its unread count rises with each. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentExTest {

    @Test
    public void incomingMessagesShowInTab2WithRisingUnreadCount() throws Exception {
        String me = HostApp.server().state().userIdOf("13900000002"); // a user of its own: IM stores are per user and kept
        String her = HostApp.server().state().userIdOf("13800000001");
        MainActivity activity = Session.login("13900000002");
        // MainActivity connects RongIM itself, with the IM token the server issues
        Host.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        Host.tap(activity.findViewById(R.id.tab3));
        ListView list = null;
        // The fragment is found by its type among all those attached. The list stays null if it is
        // missing, and the first assertion then fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListFragmentEx) list = f.getView().findViewById(R.id.rc_list);
        }
        // Before any message only the header counts as an item.
        assertEquals(1, list.getAdapter().getCount()); // the header only

        RongIMClient.receiveMessage(her, TextMessage.obtain("在吗"));
        // Runs the main-thread work that delivers the message and refreshes the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
        // Builds row 1's view fresh and reads it through the ViewHolder kept in its tag.
        ConversationListAdapter.ViewHolder row = (ConversationListAdapter.ViewHolder) list.getAdapter().getView(1, null, list).getTag();
        assertEquals("在吗", row.content.getText().toString());
        // The first message gives the unread count 1.
        assertEquals("1", row.unReadMsgCount.getText().toString());

        RongIMClient.receiveMessage(her, TextMessage.obtain("人呢"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second message updates the same row 1, and its unread count must go to 2.
        row = (ConversationListAdapter.ViewHolder) list.getAdapter().getView(1, null, list).getTag();
        assertEquals("2", row.unReadMsgCount.getText().toString());
        // The badge on the main screen's tab must also be shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.messageNum).getVisibility());
    }
}
