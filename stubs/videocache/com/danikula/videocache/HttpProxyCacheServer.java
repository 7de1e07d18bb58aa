// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache): no caching proxy runs, so
// getProxyUrl hands back the url itself, which the player streams directly; the cache limits are not used.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
