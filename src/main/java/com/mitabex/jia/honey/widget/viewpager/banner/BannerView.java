/*
 * Builds the pages in start: one view per image from the loader, a click listener reporting its
 * position, and one dot per image in the indicator row. A runnable posted on this view advances
 * the pager every DELAY_TIME and reposts itself. It is cancelled on each restart and on detach, so
 * only one chain runs. The page change listener recolours the dots, so both manual and automatic
 * page changes update them.
 */
package com.mitabex.jia.honey.widget.viewpager.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.databinding.LayoutBannerBinding;
import com.mitabex.jia.honey.widget.viewpager.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner over layout_banner: one page per image, drawn by the image loader, turning to the next
 * page by itself every few seconds, with a dot per page; a tap on a page is reported with its
 * position.
 */
public class BannerView extends FrameLayout {
    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private static final long DELAY_TIME = 3000;

    private final LayoutBannerBinding binding;
    /**
     * This view's own list of image sources; each entry is passed to the loader as given.
     */
    private final List<Object> imageUrls = new ArrayList<>();
    /**
     * Page views in page order; the adapter serves these same views instead of creating new ones.
     */
    private final List<View> imageViews = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = imageViews.size();
            if (count > 1) {
                // Wraps to the first page after the last: with 3 pages, index 2 goes to (2 + 1) %
                // 3 = 0.
                binding.bannerViewPager.setCurrentItem((binding.bannerViewPager.getCurrentItem() + 1) % count, true);
                // Reposted only while there are at least two pages, so one page or none ends the
                // loop.
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutBannerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.bannerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public BannerView setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
        return this;
    }

    public BannerView setImageLoader(ImageLoaderInterface<?> imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public BannerView setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the images and starts again from the first page.
     */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    @SuppressWarnings("unchecked")
    public BannerView start() {
        // Cancelled first, so that calling start again does not leave two timers running.
        removeCallbacks(task);
        imageViews.clear();
        binding.circleIndicator.removeAllViews();
        // The default image shows only when there is nothing to page through.
        binding.bannerDefaultImage.setVisibility(imageUrls.isEmpty() ? VISIBLE : GONE);
        // Dot size is 6dp in pixels, and each dot gets half that as a margin on both sides.
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < imageUrls.size(); i++) {
            final int position = i;
            // The loader must be set before start whenever there are images.
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), imageUrls.get(i), view);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            imageViews.add(view);
            View indicator = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.leftMargin = params.rightMargin = dot / 2;
            binding.circleIndicator.addView(indicator, params);
        }
        binding.circleIndicator.setVisibility(imageViews.size() > 1 ? VISIBLE : GONE);
        // A fresh adapter is set because the page views were just replaced.
        binding.bannerViewPager.setAdapter(new BannerPagerAdapter());
        binding.bannerViewPager.setCurrentItem(0, false);
        // The new dots have no background yet, so the first one is coloured here.
        selectDot(0);
        postDelayed(task, DELAY_TIME);
        return this;
    }

    private void selectDot(int position) {
        for (int i = 0; i < binding.circleIndicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // Opaque white for the current page and translucent white for the rest; a new oval is
            // made for each dot.
            d.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            binding.circleIndicator.getChildAt(i).setBackground(d);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(task);
        // Restarts the timer when the view returns to a window; onDetachedFromWindow cancels it,
        // so no page turns are posted while the view is detached.
        postDelayed(task, DELAY_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(task);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its view itself, as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
