/*
 * Delivers five int unread counters in one call, including a separate totalCount.
 */
package com.mitabex.jia.honey.model.callback.user;

public interface UnReadCountCallBack {
    void onUnReadCount(int likeCount, int lookCount, int messageCount, int systemCount, int totalCount);
}
