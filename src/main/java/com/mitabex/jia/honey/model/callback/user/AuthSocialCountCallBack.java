/*
 * Delivers three int counters in one call: lookCounts, authCounts and socialCounts.
 */
package com.mitabex.jia.honey.model.callback.user;

public interface AuthSocialCountCallBack {
    void getLookAuthCount(int lookCounts, int authCounts, int socialCounts);
}
