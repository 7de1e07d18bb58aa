/*
 * Lets callers implement only onPageSelected, which stays abstract, by giving the other two
 * page-change callbacks empty bodies.
 */
package com.mitabex.jia.honey.ui.adapter;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public abstract void onPageSelected(int position);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
