package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.login.LoginModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J55: settings' "hide social account" switch is stored by the backend; logout ends the session. */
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
        Object login = Session.other("13900000001", "honey/user/login", "userPhone", "13900000001", "loginPassWord", "pass1234");
        assertEquals(1, JSON.parseObject(String.valueOf(login)).getIntValue("hideSocialAccount"));

        Host.tap(setting.findViewById(R.id.logout));
        Host.tap(null, "确认退出");
        Activity shown = Host.follow(setting, 1500);
        assertTrue(String.valueOf(shown), shown instanceof LoginModeActivity);
        assertTrue(UserSp.getSingleton().readToken() == null || UserSp.getSingleton().readToken().isEmpty());
    }
}
