package com.mitabex.jia.honey.host;

import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.server.HoneyServer;

import java.io.IOException;

/**
 * The host's part before the app starts: the backend replacement runs on a free loopback port, and
 * the app's own server-address setting (what InternalActivity writes) points at it, as a user who set
 * it earlier would have, and the app's running tasks follow its screens (Tasks). Then App starts as usual.
 * robolectric.properties names this class.
 */
public class HostApp extends App {

    private static HoneyServer server;

    public static synchronized HoneyServer server() {
        if (server == null) {
            try {
                server = HoneyServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        SP.putString(this, "baseUrlSugar", server().baseUrl());
        Tasks.followScreens(this);
        super.onCreate();
    }
}
