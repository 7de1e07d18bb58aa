package com.mitabex.jia.honey.commot.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app keeps in preferences through SysSp and UserSp, and the defaults it relies on. */
@RunWith(RobolectricTestRunner.class)
public class SpTest {

    @Before
    public void setUp() throws Exception {
        Const.USER_USERID = "me1";
    }

    @Test
    public void userDataRoundTripsWithItsDefaults() {
        UserSp sp = UserSp.getSingleton();
        assertNull(sp.readToken());
        assertTrue(sp.readIsBoy());          // unset sex counts as male
        assertEquals(-1, sp.readVIPStatus()); // unset VIP status is -1
        sp.saveToken("t-9");
        sp.saveSex(1);
        sp.saveVIPStatus(1);
        sp.saveSettingSwitch(3, 1);
        assertEquals("t-9", sp.readToken());
        assertFalse(sp.readIsBoy());
        assertEquals(1, sp.readVIPStatus());
        assertTrue(sp.readSettingSwitchIsOpenHide(3));
        assertFalse(sp.readSettingSwitchIsOpenHide(4));
        // kept in its own "honey_user" file, apart from the app settings
        assertEquals("t-9", RuntimeEnvironment.getApplication()
                .getSharedPreferences("honey_user", Context.MODE_PRIVATE).getString("token", null));
        assertNull(SP.getString(App.getContext(), "token", null));
    }

    @Test
    public void dailyPromptsAndGuidesAreRemembered() {
        assertTrue(SysSp.readInfoPercent());
        SysSp.saveInfoPercent();
        assertFalse(SysSp.readInfoPercent());   // at most once a day

        assertTrue(SysSp.readReleaseDynamicGuide());
        SysSp.saveReleaseDynamicGuide();
        assertFalse(SysSp.readReleaseDynamicGuide());

        assertFalse(SysSp.isTipOverBusy("u5"));
        SysSp.putTipOverBusy("u5");
        assertTrue(SysSp.isTipOverBusy("u5"));
        assertFalse(SysSp.isTipOverBusy("u6"));
    }
}
