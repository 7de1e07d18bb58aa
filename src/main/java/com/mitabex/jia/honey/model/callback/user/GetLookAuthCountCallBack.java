/*
 * Delivers two int counters, lookCounts and authCounts, in one call.
 */
package com.mitabex.jia.honey.model.callback.user;

public interface GetLookAuthCountCallBack {
    void getLookAuthCount(int lookCounts, int authCounts);
}
