package com.mitabex.jia.honey.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J03–J05: from the app's start, a user of the backend's data logs in with a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /** The login screen after the consent dialog was agreed to. */
    static Activity loginScreen() {
        Activity shown = Host.follow(Host.launch(), 6000);
        assertTrue(shown instanceof LoginModeActivity);
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(shown.findViewById(R.id.agreement).isSelected());
        return shown;
    }

    static Activity phoneScreen(Activity login, int button) {
        Host.tap(login.findViewById(button));
        Activity phone = Host.follow(login, 500);
        assertTrue(phone instanceof PhoneActivity);
        return phone;
    }

    private static Activity submit(Activity phone, String number, String password) {
        Host.pauseBeforeTap();
        ((EditText) phone.findViewById(R.id.phone)).setText(number);
        ((EditText) phone.findViewById(R.id.password)).setText(password);
        phone.findViewById(R.id.btn).performClick();
        return Host.follow(phone, 3000);
    }

    @Test
    public void seededUserLogsInAndReachesTheFiveTabs() {
        Activity phone = phoneScreen(loginScreen(), R.id.login);
        // a wrong password keeps the phone screen and stores no session
        assertTrue(submit(phone, "13800000001", "wrong") instanceof PhoneActivity);
        assertTrue(UserSp.getSingleton().readToken() == null);

        Activity main = submit(phone, "13800000001", "pass1234");

        assertTrue(main instanceof MainActivity);
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertFalse(UserSp.getSingleton().readToken().isEmpty());
        assertEquals("13800000001", SysSp.readLastLoginPhone());
    }
}
