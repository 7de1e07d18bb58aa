/*
 * A single helper that hides the soft keyboard by calling UIUtil with show set to false.
 */
package com.mitabex.jia.honey.commot.utils;

import android.content.Context;
import android.view.View;

public class CommonUtils {

    /**
     * Hides the soft keyboard shown for view.
     */
    public static void hideSoftInput(Context context, View view) {
        UIUtil.softInputHideOrShow(context, view, false);
    }
}
