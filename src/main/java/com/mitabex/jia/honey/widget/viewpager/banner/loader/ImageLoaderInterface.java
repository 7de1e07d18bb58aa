/*
 * Contract for banner image loaders: createImageView builds the view for a page, and displayImage
 * fills that view from any path object.
 */
package com.mitabex.jia.honey.widget.viewpager.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Because the interface extends Serializable, an implementation's fields must also be serializable
 * for it to serialize.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
