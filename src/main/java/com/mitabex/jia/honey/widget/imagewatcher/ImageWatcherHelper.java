/*
 * Collects viewer settings through chained setters and creates the ImageWatcher lazily, on the
 * first show with a non-empty list. init copies every setting into the watcher once, so settings
 * changed after that first show are not applied. handleBackPressed hides the optional overlay view
 * together with the watcher. The watcher and the overlay are added to the activity's
 * android.R.id.content, the overlay last so it is drawn on top.
 */
package com.mitabex.jia.honey.widget.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up an ImageWatcher for an activity: the watcher (and the other view laid over it) is added
 * to the activity's content the first time photos are shown.
 */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    /**
     * Null until the first show; handleBackPressed treats that as nothing to close.
     */
    private ImageWatcher watcher;
    private int statusBarHeight;
    private int errorImageRes;
    private ImageWatcher.OnPictureLongPressListener onPictureLongPressListener;
    private final List<ImageWatcher.OnStateChangedListener> stateListeners = new ArrayList<>();
    private final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<>();
    private ImageWatcher.IndexProvider indexProvider;
    private ImageWatcher.LoadingUIProvider loadingUIProvider;
    private View otherView;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    /**
     * Settings are only held here until show triggers init.
     */
    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /**
     * Space in px kept free at the top for a translucent status bar.
     */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        onPictureLongPressListener = listener;
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        stateListeners.add(listener);
        return this;
    }

    /**
     * A view laid over the watcher (e.g. its buttons), shown and hidden with it.
     */
    public ImageWatcherHelper setOtherView(View otherView) {
        this.otherView = otherView;
        return this;
    }

    public ImageWatcherHelper addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListeners.add(listener);
        return this;
    }

    public ImageWatcherHelper setIndexProvider(ImageWatcher.IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
        return this;
    }

    public void show(int position, List<Uri> urlList) {
        show(position, null, urlList);
    }

    public void show(int position, SparseArray<ImageView> imageGroup, List<Uri> urlList) {
        // Null or empty lists are ignored, which also keeps ImageWatcher.show from indexing an
        // empty list.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        init();
        // Made visible before the watcher opens, so its visibility tracks the watcher's.
        if (otherView != null) {
            otherView.setVisibility(View.VISIBLE);
        }
        watcher.show(position, imageGroup, urlList);
    }

    /**
     * Closes the watcher if it is open; true when the back press was used for that.
     */
    public boolean handleBackPressed() {
        // Short-circuits to false when the watcher was never created.
        boolean handled = watcher != null && watcher.handleBackPressed();
        if (handled && otherView != null) {
            otherView.setVisibility(View.GONE);
        }
        return handled;
    }

    private void init() {
        // Runs only once; later calls reuse the same watcher with the settings it got then.
        if (watcher != null) {
            return;
        }
        watcher = new ImageWatcher(activity);
        // Top padding of statusBarHeight keeps the pager below a translucent status bar; it is 0
        // unless set.
        watcher.setPadding(0, statusBarHeight, 0, 0);
        watcher.setLoader(loader);
        watcher.setErrorImageRes(errorImageRes);
        watcher.setOnPictureLongPressListener(onPictureLongPressListener);
        // Caller listeners are registered before the internal one, so they are notified first.
        for (ImageWatcher.OnStateChangedListener l : stateListeners) {
            watcher.addOnStateChangedListener(l);
        }
        // A tap closes the watcher from inside; the other view follows it out.
        watcher.addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher w, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
            }

            @Override
            public void onStateChanged(ImageWatcher w, int position, Uri uri, int actionTag) {
                if (actionTag == ImageWatcher.STATE_EXIT_HIDING && otherView != null) {
                    otherView.setVisibility(View.GONE);
                }
            }
        });
        for (ViewPager.OnPageChangeListener l : pageListeners) {
            watcher.addOnPageChangeListener(l);
        }
        // Set only when present, since ImageWatcher.setIndexProvider calls initialView on whatever
        // it is given.
        if (indexProvider != null) {
            watcher.setIndexProvider(indexProvider);
        }
        // A null provider here means pages get no loading indicator.
        watcher.setLoadingUIProvider(loadingUIProvider);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added first, so the overlay added next is drawn over it.
        content.addView(watcher, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // otherView must not already have a parent, or addView throws IllegalStateException; it
        // covers the whole content area.
        if (otherView != null) {
            content.addView(otherView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
