/*
 * Drives the signed-in app through the Host helpers from the Mine tab into the feedback screen.
 * Submitting with nothing typed must show the field's prompt toast. Submitting text must show the
 * acknowledgement dialog, and dismissing it must finish the screen. It then goes from Settings
 * into About, where ten taps on the version must open InternalActivity. That screen must show the
 * host's base URL, and picking the formal entry must show an https address.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.InternalActivity;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the Mine tab is sent and acknowledged; About's version, ten taps open the server screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedbackIsSentAndAboutOpensTheServerScreen() {
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab4));
        Host.run(1000);
        Host.tap(main.findViewById(R.id.feedback));
        // Host.follow returns the activity that the last tap on main started, so each screen is
        // read only after it has been opened.
        Activity feedback = Host.follow(main, 1000);
        Host.tap(feedback.findViewById(R.id.fb_submit)); // nothing typed: the field's hint says what is missing
        assertEquals("请输入您要反馈的问题", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.fb_content)).setText("希望增加更多城市");
        Host.tap(feedback.findViewById(R.id.fb_submit));
        Host.run(1500);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("您反馈的问题我们会及时处理请耐心等待"));
        // With a null view the button is found by its text, here the dialog's dismiss button.
        Host.tap(null, "知道啦");
        Host.run(500);
        assertTrue(feedback.isFinishing());

        Host.tap(main.findViewById(R.id.setting));
        Activity setting = Host.follow(main, 1000);
        Host.tap(setting.findViewById(R.id.s_about));
        Activity about = Host.follow(setting, 1000);
        assertTrue(Host.texts(about).toString(), Host.texts(about).contains("客服邮箱：service@support.example"));
        // Fewer than ten taps are not expected to open the next screen.
        for (int i = 0; i < 10; i++) Host.tap(about.findViewById(R.id.a_version));
        Activity internal = Host.follow(about, 1000);
        // the server-address screen shows the address in use (the host's), and is left unchanged
        assertTrue(String.valueOf(internal), internal instanceof InternalActivity);
        // The address shown must be the one the test host serves, which shows the screen reads the
        // setting in use.
        assertTrue(Host.texts(internal).toString(), Host.texts(internal).contains(HostApp.server().baseUrl()));
        // picking the formal server offers it over https
        Host.tap(internal.getWindow().getDecorView(), "server.example (正式)");
        assertTrue(Host.texts(internal).toString(), Host.texts(internal).contains("https://server.example/web/"));
    }
}
