/*
 * Displays a list of photo uris full screen in a ViewPager, with one page built per position by
 * PhotoAdapter, and reports opening and closing to state listeners. show fills urlList, installs a
 * fresh adapter and makes the view visible; handleBackPressed hides it again. Loading goes through
 * the pluggable Loader, whose LoadCallback drives each page's image and optional loading
 * indicator, while IndexProvider redraws its index view on each page selection. No transition is
 * animated: state callbacks receive a fixed animated value of 1 on enter and 0 on exit.
 */
package com.mitabex.jia.honey.widget.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer: a pager over the given photos on a black ground, loaded through the
 * Loader. A tap on a photo or back closes it; a long press is reported.
 */
public class ImageWatcher extends FrameLayout {
    /** The viewer opened on the picture that was clicked. */
    public static final int STATE_ENTER_DISPLAYING = 3;
    /** The viewer closed. */
    public static final int STATE_EXIT_HIDING = 4;

    private final ViewPager pager;
    /**
     * Cleared and refilled by each show; each page reads it when PhotoAdapter creates that page.
     */
    private final List<Uri> urlList = new ArrayList<>();
    /**
     * Thumbnails keyed by position, kept from the last show so that closing can report the view
     * the photo came from; may be null.
     */
    private SparseArray<ImageView> imageGroup;
    private Loader loader;
    private int errorImageRes;
    private OnPictureLongPressListener onPictureLongPressListener;
    private final List<OnStateChangedListener> stateListeners = new ArrayList<>();
    private IndexProvider indexProvider;
    private View indexView;
    private LoadingUIProvider loadingUIProvider;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        // Being clickable, the viewer consumes touches so they do not reach the views beneath it.
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Page swipes refresh the index view, passing the same urlList instance that the pages
        // read from.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indexProvider != null) {
                    indexProvider.onPageChanged(ImageWatcher.this, position, urlList);
                }
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        onPictureLongPressListener = listener;
    }

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    public void setIndexProvider(IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
        // Setting a new provider removes the previous index view; the new one is added after the
        // pager, so it is drawn above it.
        if (indexView != null) {
            removeView(indexView);
        }
        indexView = indexProvider.initialView(getContext());
        addView(indexView);
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    /**
     * Opens the viewer on the photo at position; thumbs (may be null) are the image views the
     * photos were shown in.
     */
    public void show(int position, SparseArray<ImageView> thumbs, List<Uri> urls) {
        imageGroup = thumbs;
        urlList.clear();
        urlList.addAll(urls);
        // A new adapter on each call discards the pages built for the previous list.
        pager.setAdapter(new PhotoAdapter());
        // false jumps without scrolling. position must be a valid index into urls, since
        // urlList.get below throws otherwise.
        pager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        // Called directly so the index matches position even when the pager reports no page
        // selection.
        if (indexProvider != null) {
            indexProvider.onPageChanged(this, position, urlList);
        }
        // SparseArray.get returns null for a position with no entry, so clicked may be null.
        ImageView clicked = thumbs == null ? null : thumbs.get(position);
        for (OnStateChangedListener l : stateListeners) {
            // Each listener gets the update and then the state change, in registration order.
            l.onStateChangeUpdate(this, clicked, position, urlList.get(position), 1f, STATE_ENTER_DISPLAYING);
            l.onStateChanged(this, position, urlList.get(position), STATE_ENTER_DISPLAYING);
        }
    }

    /**
     * Closes the viewer if it is open; true when it was.
     */
    public boolean handleBackPressed() {
        // Returning false lets the caller handle back as usual.
        if (getVisibility() != VISIBLE) {
            return false;
        }
        // Read before hiding, so listeners learn which photo was last shown.
        int position = pager.getCurrentItem();
        setVisibility(GONE);
        // The guard makes an empty list give a null uri rather than an exception.
        Uri uri = position < urlList.size() ? urlList.get(position) : null;
        ImageView clicked = imageGroup == null ? null : imageGroup.get(position);
        for (OnStateChangedListener l : stateListeners) {
            l.onStateChangeUpdate(this, clicked, position, uri, 0f, STATE_EXIT_HIDING);
            l.onStateChanged(this, position, uri, STATE_EXIT_HIDING);
        }
        return true;
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Each page gets its own indicator instance from the provider.
            View loading = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
            if (loading != null) {
                page.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            Uri uri = urlList.get(position);
            // Goes through handleBackPressed, so closing by tap notifies state listeners the same
            // way back does.
            image.setOnClickListener(v -> handleBackPressed());
            image.setOnLongClickListener(v -> {
                if (onPictureLongPressListener != null) {
                    onPictureLongPressListener.onPictureLongPress(image, uri, position);
                }
                // Consumes the long press even when no listener is set.
                return true;
            });
            // Without a loader the page stays blank.
            if (loader != null) {
                loader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        if (loading != null) loadingUIProvider.stop(loading);
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // Shows the indicator together with the placeholder, which may be null.
                        if (loading != null) loadingUIProvider.start(loading);
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (loading != null) loadingUIProvider.stop(loading);
                        // A drawable from the loader takes priority. An errorImageRes of 0 means
                        // none was set, and the placeholder then stays.
                        if (errorDrawable != null) {
                            image.setImageDrawable(errorDrawable);
                        } else if (errorImageRes != 0) {
                            image.setImageResource(errorImageRes);
                        }
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // ViewPager destroys pages that leave its offscreen range; they are rebuilt and loaded
            // again when the user comes back to them.
            container.removeView((View) object);
        }
    }

    /** Loads the photo behind a uri and hands the result to the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        /**
         * animatedValue is 1 on enter and 0 on exit. clicked is null without thumbnails, and uri
         * is null when the list is empty.
         */
        void onStateChangeUpdate(ImageWatcher watcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher watcher, int position, Uri uri, int actionTag);
    }

    /** The page index shown over the viewer. */
    public interface IndexProvider {
        View initialView(Context context);

        /**
         * Receives the live list; position indexes into it.
         */
        void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList);
    }

    /** The loading indicator shown on a page while its photo loads. */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }
}
