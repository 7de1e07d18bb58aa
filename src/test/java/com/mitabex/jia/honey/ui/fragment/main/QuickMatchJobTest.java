/*
 * Logs in, opens the hot tab where the quick-match view liaoView is visible, and taps it. It then
 * follows the greeting dialog through to a sent greeting, checking the success toast and that the
 * dialog closes.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The quick-match bubble on the hot tab opens the greeting dialog, whose send reaches sendTeaseMessage. */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchJobTest {

    @Test
    public void bubbleOpensDialogAndSendGreets() {
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab2));
        Host.run(1000);
        ViewGroup liao = main.findViewById(R.id.liaoView);
        assertEquals(android.view.View.VISIBLE, liao.getVisibility());

        // The tap goes to liaoView's first child, not to liaoView itself.
        Host.tap(liao.getChildAt(0));
        Host.run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.msg)).getText().toString();
        assertFalse(text.isEmpty()); // one of the server's canned greetings
        Host.tap(dialog.findViewById(R.id.send));
        Host.run(1000);

        // Both checks come after a 1000 ms run, so the server's reply to the send has been
        // handled: the toast is shown and the dialog is closed.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
