/*
 * Screen measurements: status bar height from the system dimension resource, screen width from
 * UIUtil.
 */
package com.mitabex.jia.honey.commot.utils;

import android.content.Context;

public class StatusBarUtils {

    /**
     * Height of the system status bar in pixels, 0 when the system does not define it.
     */
    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the resource does not exist, which is why the id is checked
        // before use.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return UIUtil.getScreenWidth(context);
    }
}
