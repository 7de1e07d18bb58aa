/*
 * Pages a list of fragments through a FragmentPagerAdapter, with optional tab titles from a list
 * or an array, depending on the constructor used. The adapter holds the given list itself, not a
 * copy.
 */
package com.mitabex.jia.honey.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] strings;
    private List<String> titleArr;

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> list, String[] strings) {
        super(fm);
        this.fragments = list;
        this.strings = strings;
    }

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> list, List<String> titleArr) {
        super(fm);
        this.fragments = list;
        this.titleArr = titleArr;
    }

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragments = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty title list takes priority; titles are read by page position, so the list
        // must be at least as long as the fragment list.
        if (titleArr != null && titleArr.size() != 0) {
            return titleArr.get(position);
        }
        // With no titles the PagerAdapter default is used, which returns null; otherwise the array
        // is read by position.
        if (strings == null || strings.length == 0) return super.getPageTitle(position);
        return strings[position];
    }
}
