/*
 * From the login phone screen, 忘记密码 opens PhoneActivity with type 2. The test requests a code for
 * 13800000002 and reads it from the host server. A wrong code must keep PhoneActivity and store no
 * token. With the right code the same screen logs in to MainActivity and records the number as the
 * last login phone.
 */
package com.mitabex.jia.honey.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "忘记密码" on the login screen: an SMS code lets a seed user set a new password and enter. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordJobTest {

    @Test
    public void smsCodeResetsThePasswordAndLogsIn() {
        Activity login = Session.phoneScreen(Session.loginScreen(), "登录");
        Host.tap(login.findViewById(R.id.forgetPsd));
        Activity phone = Host.follow(login, 500);
        // The type extra tells PhoneActivity which flow to run; the reset flow arrives with 2,
        // while registration uses 4.
        assertEquals(2, phone.getIntent().getIntExtra("type", 0));

        String number = "13800000002";
        ((EditText) phone.findViewById(R.id.phone)).setText(number);
        Host.tap(phone.findViewById(R.id.getCode));
        Host.run(1000);
        String code = HostApp.server().state().codeFor(number);
        ((EditText) phone.findViewById(R.id.password)).setText("newpass1");

        // a wrong code changes nothing
        ((EditText) phone.findViewById(R.id.code)).setText("0000".equals(code) ? "1111" : "0000");
        Host.tap(phone.findViewById(R.id.btn));
        assertTrue(Host.follow(phone, 1000) instanceof PhoneActivity);
        assertNull(UserSp.getSingleton().readToken());

        ((EditText) phone.findViewById(R.id.code)).setText(code);
        // The button must still be enabled after the failed attempt for the retry to be sent.
        assertTrue(phone.findViewById(R.id.btn).isEnabled());
        Host.tap(phone.findViewById(R.id.btn));

        assertTrue(Host.follow(phone, 2000) instanceof MainActivity);
        assertEquals(number, SysSp.readLastLoginPhone());
    }
}
