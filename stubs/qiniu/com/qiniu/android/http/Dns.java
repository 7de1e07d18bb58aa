// Stand-in for Qiniu Android SDK com.qiniu.android.http.Dns: a custom resolver for Configuration.Builder.dns (the app passes null).
package com.qiniu.android.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Dns {
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
