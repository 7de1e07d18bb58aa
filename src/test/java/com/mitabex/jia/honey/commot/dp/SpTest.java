/*
 * Checks that SysSp's prompts start out due and stop being due once saved, and that the busy tip
 * is kept per other user id.
 */
package com.mitabex.jia.honey.commot.dp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mitabex.jia.honey.app.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The once-a-day and once-only prompts that SysSp remembers in preferences. */
@RunWith(RobolectricTestRunner.class)
public class SpTest {

    @Before
    public void setUp() throws Exception {
        // The current user id is fixed before each test, as it would be after login.
        Const.USER_USERID = "me1";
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
        // Saving the tip for u5 leaves u6 untouched.
        assertFalse(SysSp.isTipOverBusy("u6"));
    }
}
