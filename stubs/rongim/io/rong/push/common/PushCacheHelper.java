// Stand-in for RongCloud push's io.rong.push.common.PushCacheHelper: keeps whether notifications show the message text.
package io.rong.push.common;

import android.content.Context;

public class PushCacheHelper {
    private static final PushCacheHelper instance = new PushCacheHelper();
    private boolean showContent = true;

    public static PushCacheHelper getInstance() {
        return instance;
    }

    public void setPushContentShowStatus(Context context, boolean show) {
        showContent = show;
    }

}
