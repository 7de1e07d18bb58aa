package com.mitabex.jia.honey.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One-tap registration: the OneLogin stand-in finds no carrier login, so the app falls back to SMS registration. */
@RunWith(RobolectricTestRunner.class)
public class LoginModeActivityTest {

    @Test
    public void registerWithoutCarrierLoginOpensPhoneRegistration() {
        LoginModeActivity activity = Robolectric.buildActivity(LoginModeActivity.class).setup().get();
        activity.findViewById(R.id.agreement).setSelected(true);

        Host.tap(activity.findViewById(R.id.register));
        shadowOf(Looper.getMainLooper()).idle();

        Intent phone = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (PhoneActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) phone = i;
        }
        assertNotNull(phone);
        assertEquals(4, phone.getIntExtra("type", -1));
    }
}
