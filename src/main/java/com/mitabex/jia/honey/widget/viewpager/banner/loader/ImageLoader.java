/*
 * Abstract base for banner loaders that use a plain ImageView per page. It leaves displayImage to
 * subclasses.
 */
package com.mitabex.jia.honey.widget.viewpager.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {


    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
