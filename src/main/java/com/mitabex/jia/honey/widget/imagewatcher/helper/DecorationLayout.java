/*
 * Inflates its overlay layout into itself through view binding, hides two of its buttons and
 * starts hidden. ImageWatcherHelper adds it over the viewer and switches its visibility along with
 * the viewer's. As a ViewPager.OnPageChangeListener it can be passed to addOnPageChangeListener,
 * and its callbacks leave the overlay as it is.
 */
package com.mitabex.jia.honey.widget.imagewatcher.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.databinding.LayoutWatcherDecorationBinding;
import com.mitabex.jia.honey.widget.imagewatcher.ImageWatcherHelper;

/**
 * The layer laid over the photo viewer (layout_watcher_decoration), shown and hidden with it. The
 * photos come as they are, so its "original" and download buttons stay hidden.
 */
public class DecorationLayout extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ImageWatcherHelper iwHelper;

    public DecorationLayout(Context context) {
        super(context);
        // Passing true attaches the inflated views to this layout right away.
        LayoutWatcherDecorationBinding binding = LayoutWatcherDecorationBinding.inflate(LayoutInflater.from(context), this, true);
        binding.vDisplayOrigin.setVisibility(GONE);
        binding.vDownload.setVisibility(GONE);
        // Stays hidden until ImageWatcherHelper.show makes it visible.
        setVisibility(GONE);
    }

    public void attachImageWatcher(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
