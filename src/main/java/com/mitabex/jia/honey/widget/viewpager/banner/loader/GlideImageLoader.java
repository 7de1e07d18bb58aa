/*
 * Banner image loader that passes each page's path to GlideUtil, sized to the full screen width
 * and 200dp tall.
 */
package com.mitabex.jia.honey.widget.viewpager.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;

public class GlideImageLoader extends ImageLoader {

    private int error = R.drawable.a_moren_yuanjiao;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is turned into a string with toString, so a null path throws here. The 200dp
        // height is converted to pixels first.
        GlideUtil.load(context,path.toString(), StatusBarUtils.getScreenWidth(context), UIUtil.dip2px(200), imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
