/*
 * Shows two user-list pages in a ViewPager under a custom tab strip, with a filter button and an
 * animated liaoView overlay. initView builds the pages and the tab navigator, and initEvent
 * forwards pager callbacks so the tab strip follows swipes. Each page is given this fragment as
 * its scroll listener, so scrolling a list drives liaoView's animation. liaoView's visibility
 * follows both the user-visible hint and resume/pause, and an EventBus subscription lets a HomeTab
 * event switch pages.
 */
package com.mitabex.jia.honey.ui.fragment.main;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.fragment.BaseFragment;
import com.mitabex.jia.honey.commot.bean.event.HomeTab;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.FragmentHotBinding;
import com.mitabex.jia.honey.ui.activity.FilterActivity;
import com.mitabex.jia.honey.ui.adapter.FragmentAdapter;
import com.mitabex.jia.honey.ui.fragment.UserListFragment;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.ui.listener.OnUserListScrollListener;
import com.mitabex.jia.honey.widget.tab.NormalTab;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFragment extends BaseFragment<FragmentHotBinding> implements OnUserListScrollListener {

    /**
     * Holds the last value passed to setUserVisibleHint. onResume and onPause check it so liaoView
     * is toggled only while this fragment is the visible tab.
     */
    private boolean isVisibleToUser;

    @Override
    protected FragmentHotBinding setContentLayout(LayoutInflater inflater, ViewGroup container) {
        return FragmentHotBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in destroy, so homeTab events arrive only between those
        // two calls.
        EventBusUtils.register(this);
        setStatusBarPadding(viewBinding.getRoot());
        List<String> tabs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        tabs.add("热门");
        // Titles and fragments are added in pairs, so list position 0 is the first title and first
        // page. homeTab's child index selects pages by this same position.
        fragments.add(UserListFragment.getInstance(1, this));
        tabs.add("在线");
        fragments.add(UserListFragment.getInstance(3, this));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewBinding.viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // recreate their fragments.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, tabs keep their own measured widths instead of being stretched to
        // fill the strip.
        commonNavigator.setAdjustMode(false);

        int dip2px = UIUtil.dip2px(5);
        commonNavigator.setRightPadding(dip2px);
        commonNavigator.setLeftPadding(dip2px);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                NormalTab tab = new NormalTab.Builder()
                        .setPadding(UIUtil.dip2px(10))
                        .setScaleValue(0.375f)
                        .setNormalColor(getResourceColor(R.color.color_txt_content))
                        .setSelectedColor(getResourceColor(R.color.color_txt_title))
                        .setYOffice(UIUtil.dip2px(10))
                        .setTextSize(16)
                        .setTitle(tabs.get(index), index)
                        .builder(getContext());
                // A click only moves the pager. The tab strip's selection then updates through the
                // page-change listener added in initEvent.
                tab.setOnClickListener(view -> viewBinding.viewPager.setCurrentItem(index));
                return tab;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(5));
                indicator.setYOffset(UIUtil.dip2px(11));
                indicator.setXOffset(UIUtil.dip2px(14));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1f));
                // The indicator is transparent, so no line is drawn. The selected tab stands out
                // only through NormalTab's normal and selected colours.
                indicator.setColors(getResourceColor(android.R.color.transparent));
                return indicator;
            }
        });
        viewBinding.tabLayout.setNavigator(commonNavigator);
    }

    @Override
    protected void initEvent() {
        // The navigator is not bound to the pager, so each callback is forwarded to tabLayout by
        // hand. Without this, titles and indicator would not track swipes.
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                viewBinding.tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                viewBinding.tabLayout.onPageScrollStateChanged(state);
            }
        });
        viewBinding.filter.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                startActivity(FilterActivity.class);
            }
        });

    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void onScroll(boolean isUp, int position) {
        if (viewBinding != null) {
            viewBinding.liaoView.animator(isUp);
        }
    }

    @Override
    protected void destroy() {
        // Unregistering first stops a late HomeTab event from reaching a view that is being torn
        // down.
        EventBusUtils.unregister(this);
        if (viewBinding != null) {
            viewBinding.liaoView.setAttachedToWindow(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (viewBinding != null) {
            viewBinding.liaoView.setUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If this tab is hidden when the fragment resumes, liaoView stays hidden; it is shown only
        // for the visible tab.
        if (viewBinding != null && isVisibleToUser) {
            viewBinding.liaoView.setUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewBinding != null && isVisibleToUser) {
            viewBinding.liaoView.setUserVisible(false);
        }
    }

    /**
     * Delivered on the main thread because it touches views. It reacts only when the top-level tab
     * index is 1, and the child index picks the page without a smooth scroll. For example,
     * childTabIndex 1 jumps straight to the second page. ViewPager clamps indexes that are out of
     * range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeTab(HomeTab tab) {
        int tabIndex = tab.getTabIndex();
        if (viewBinding != null && tabIndex == 1) {
            int index = tab.getChildTabIndex();
            viewBinding.viewPager.setCurrentItem(index, false);
        }
    }
}
