/*
 * Stores an IM token the server never issued, asks UserModelImpl to connect the IM client, and
 * waits until one of the two callback methods records its outcome. It then expects the failure
 * path, and expects the stored token to have been emptied.
 */
package com.mitabex.jia.honey.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.model.callback.user.ConnectRongIMCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IM token rule: a stored token the server never issued is refused, dropped, and reported as a failed connect. */
@RunWith(RobolectricTestRunner.class)
public class ConnectRongIMTest {

    @Test
    public void refusedTokenIsDroppedAndReported() throws Exception {
        UserSp.getSingleton().saveRyToken("stale-token");
        // A one-element array so the anonymous callback can write to it. The empty string means no
        // outcome yet, which is what waitFor polls on.
        String[] outcome = {""};
        new UserModelImpl().connectRongIM(new ConnectRongIMCallBack() {
            @Override
            public void onConnectSuc() {
                outcome[0] = "connected";
            }

            @Override
            public void onConnectFail() {
                outcome[0] = "failed";
            }
        });
        Host.waitFor(() -> !outcome[0].isEmpty());

        assertEquals("failed", outcome[0]);
        assertTrue(TextUtils.isEmpty(UserSp.getSingleton().readRyToken()));
    }
}
