/*
 * Looks up a color, string or drawable by resource id.
 */
package com.mitabex.jia.honey.base.fragment;

import android.graphics.drawable.Drawable;

public interface IBaseFragment {

    int getResourceColor(int resId);

    String getResourceString(int resId);

    Drawable getResourceDrawable(int resId);
}
