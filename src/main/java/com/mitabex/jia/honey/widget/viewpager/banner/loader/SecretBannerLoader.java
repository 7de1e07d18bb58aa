/*
 * Banner loader for SecretBannerBean items. It pads each ImageView on both sides and loads the
 * bean's picture with rounded corners, at the width and height given to the constructor.
 */
package com.mitabex.jia.honey.widget.viewpager.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.mitabex.jia.honey.commot.bean.SecretBannerBean;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;

public class SecretBannerLoader extends ImageLoader {

    private int w, h, paddingLR;

    public SecretBannerLoader(int w, int h) {
        this.w = w;
        this.h =h;
        // The default side padding is 5dp converted to pixels. The three-argument constructor
        // takes a pixel value as is.
        paddingLR = UIUtil.dip2px(5);
    }

    public SecretBannerLoader(int w, int h, int paddingLR) {
        this.w = w;
        this.h = h;
        this.paddingLR = paddingLR;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only the left and right padding are set. Top and bottom padding are always zero.
        imageView.setPadding(paddingLR, 0, paddingLR, 0);
        // The path must be a SecretBannerBean. Any other type throws ClassCastException.
        GlideUtil.loadRound(context,((SecretBannerBean) path).getPicture(), w, h, imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
