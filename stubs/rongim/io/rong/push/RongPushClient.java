// Stand-in for RongCloud push's io.rong.push.RongPushClient: keeps the push config; there is no push server or
// vendor channel here, so nothing is registered, recorded or updated.
package io.rong.push;

import android.app.Activity;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    /** Reports a notification click to the push server: none here. */
    public static void recordNotificationEvent(String pushId) {
    }

    /** Asks for an HMS Core update: there is no Huawei push here. */
    public static void resolveHMSCoreUpdate(Activity activity) {
    }
}
