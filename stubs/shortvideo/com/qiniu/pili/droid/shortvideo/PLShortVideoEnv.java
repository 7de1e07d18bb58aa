// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLShortVideoEnv: SDK set-up (nothing to set up here).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    public static void init(Context context) {
    }
}
