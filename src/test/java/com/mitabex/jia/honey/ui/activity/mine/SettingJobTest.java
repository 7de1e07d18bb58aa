/*
 * Flips the hide-social-account switch in Settings and confirms through a fresh login response
 * that the server stored it. Next it points the stored base URL at an unreachable address, so the
 * other switch's request fails. That switch must revert with exactly one toast, and then the URL
 * is put back. Last, logout must lead to the login mode screen with the token cleared.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.login.LoginModeActivity;
import com.mitabex.jia.honey.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings' "hide social account" switch is stored by the backend (one it can't store flips back); logout ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    @Test
    public void hideSwitchIsStoredAndLogoutEndsTheSession() {
        MainActivity main = Session.login("13900000001");
        Host.tap(main.findViewById(R.id.tab4));
        Host.run(1000);
        Host.tap(main.findViewById(R.id.setting));
        Activity setting = Host.follow(main, 1000);
        assertTrue(String.valueOf(setting), setting instanceof SettingActivity);
        Host.tap(setting.findViewById(R.id.switchAccount));
        Host.run(1000);
        // A separate login request as the same user returns the server's stored profile,
        // independent of what the screen shows.
        Object login = Session.other("13900000001", "honey/user/login", "userPhone", "13900000001", "loginPassWord", "pass1234");
        // The stored hide flag comes back as 1.
        assertEquals(1, JSON.parseObject(String.valueOf(login)).getIntValue("hideSocialAccount"));

        // with the network down the other switch can't be stored: it flips back once, and no request follows
        SP.putString(setting, "baseUrlSugar", "http://127.0.0.1:1/web/");
        // Toasts are counted beforehand so the check below can require exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        SwitchButton auth = setting.findViewById(R.id.switchAuth);
        Host.tap(auth);
        Host.run(2000);
        // The failed request leaves the switch unchecked again.
        assertFalse(auth.isChecked());
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // the one "no network" toast
        // Restores the real address so the logout request reaches the server.
        SP.putString(setting, "baseUrlSugar", HostApp.server().baseUrl());

        Host.tap(setting.findViewById(R.id.logout));
        Host.tap(null, "确认退出");
        Activity shown = Host.follow(setting, 1500);
        assertTrue(String.valueOf(shown), shown instanceof LoginModeActivity);
        // A null token and an empty token both count as signed out.
        assertTrue(UserSp.getSingleton().readToken() == null || UserSp.getSingleton().readToken().isEmpty());
    }
}
