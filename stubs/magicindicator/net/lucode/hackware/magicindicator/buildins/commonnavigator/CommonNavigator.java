// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator.buildins.commonnavigator): a
// horizontally scrolling row of the adapter's title views with its indicator beneath them; it moves the titles and
// the indicator with the pager and scrolls the selected title into view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mStrip;
    private final LinearLayout mTitleContainer;
    private final List<View> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mStrip = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mStrip.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** In adjust mode the titles share the width equally instead of scrolling. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        mScrollView.setFillViewport(adjustMode);
    }

    public void setLeftPadding(int leftPadding) {
        mTitleContainer.setPadding(leftPadding, 0, mTitleContainer.getPaddingRight(), 0);
    }

    public void setRightPadding(int rightPadding) {
        mTitleContainer.setPadding(mTitleContainer.getPaddingLeft(), 0, rightPadding, 0);
    }

    /**
     * Builds the title views and the indicator at once and registers no data observer on the
     * adapter, so a change in the adapter's data shows only after setAdapter is called again. The
     * library's CommonNavigator watches the adapter through a data observer and rebuilds on
     * notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitleContainer.removeAllViews();
        mTitles.clear();
        if (mIndicator != null) mStrip.removeView((View) mIndicator);
        Context context = getContext();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
            mTitles.add(title);
        }
        mIndicator = adapter.getIndicator(context);
        if (mIndicator != null) {
            mIndicator.setTitles(mTitles);
            // Added first, so the titles are drawn over it.
            mStrip.addView((View) mIndicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelected = Math.max(0, Math.min(mSelected, count - 1));
        onPageSelected(mSelected);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (position < 0 || position >= count) return;
        if (positionOffset > 0 && position + 1 < count) {
            boolean leftToRight = mSelected == position;
            ((IPagerTitleView) mTitles.get(position)).onLeave(position, count, positionOffset, leftToRight);
            ((IPagerTitleView) mTitles.get(position + 1)).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (position < 0 || position >= count) return;
        mSelected = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onEnter(i, count, 1f, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, 0f, 0);
        View selected = mTitles.get(position);
        mScrollView.post(() -> mScrollView.smoothScrollTo(
                selected.getLeft() + selected.getWidth() / 2 - mScrollView.getWidth() / 2, 0));
    }
}
