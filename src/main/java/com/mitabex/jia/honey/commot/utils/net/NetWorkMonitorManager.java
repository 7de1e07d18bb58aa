/*
 * Keeps one lazily created instance that, after init registers a network callback, holds the
 * device's connectivity as WIFI, GPRS or NONE. The state is written only by that callback: each
 * capability report sets WIFI or GPRS, and each lost network sets NONE.
 */
package com.mitabex.jia.honey.commot.utils.net;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Follows the device's connectivity as a NetWorkState once init has run (it is called after the
 * user agreed to the terms, or at start when logged in; a second call does nothing).
 */
public class NetWorkMonitorManager {
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static NetWorkMonitorManager instance;
    private ConnectivityManager connectivityManager;
    /**
     * Stays NONE until the first capability report arrives.
     */
    private NetWorkState netWorkState = NetWorkState.NONE;

    public static NetWorkMonitorManager getInstance() {
        if (instance == null) {
            instance = new NetWorkMonitorManager();
        }
        return instance;
    }

    private NetWorkMonitorManager() {
    }

    public void init(Application application) {
        // A non-null connectivityManager marks init as done, so a second call does not register a
        // second callback.
        if (connectivityManager != null) return;
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The request uses the builder's defaults and asks for no particular transport, so both
        // Wi-Fi and other networks reach this callback.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                        // Any transport other than Wi-Fi counts as GPRS. When several networks are
                        // up, the one reported last decides the state.
                        netWorkState = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                ? NetWorkState.WIFI : NetWorkState.GPRS;
                    }

                    @Override
                    public void onLost(Network network) {
                        // Losing any one network sets NONE, even if another network is still
                        // connected.
                        netWorkState = NetWorkState.NONE;
                    }
                });
    }
}
