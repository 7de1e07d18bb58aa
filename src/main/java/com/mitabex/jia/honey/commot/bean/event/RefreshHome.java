/*
 * Logs the given message on construction and stores nothing; only the type matters.
 */
package com.mitabex.jia.honey.commot.bean.event;

import android.util.Log;

public class RefreshHome {
    public RefreshHome(String msg) {
        Log.i("刷新首页卡变", "msg: " + msg);
    }
}
