/*
 * Makes the same quick-match tap as QuickMatchJobTest, but from another seeded account. It checks
 * that the dialog shown instead asks the user to upload an avatar.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Quick match's rule: a user without an avatar is refused quick match (getTeasePower type 3) and asked to upload one. */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchNoAvatarTest {

    @Test
    public void userWithoutAvatarIsAskedToUploadOne() {
        // This account differs from the one QuickMatchJobTest uses. The refusal depends on this
        // account's avatar state in the test server.
        MainActivity main = Session.login("13900000002");
        Host.tap(main.findViewById(R.id.tab2));
        Host.run(1000);
        Host.tap(((ViewGroup) main.findViewById(R.id.liaoView)).getChildAt(0));
        Host.run(1000);
        // Every text in the latest dialog's window is gathered, so the prompt and its 马上上传 button
        // are found wherever they sit in its layout.
        List<String> texts = Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("头像通过审核的用户才可以使用“极速配对”功能，快去上传你的头像吧~"));
        assertTrue(texts.contains("马上上传"));
    }
}
