/*
 * Feeds a ViewPager a fixed list of fragments and a parallel array of tab titles, both indexed by
 * page position; the count comes from the fragment list.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * This is PagerAdapter
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private String mTitles_3[];
    ArrayList<Fragment> fragments;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] mTitles_3) {
        super(fm);
        this.fragments = fragments;
        this.mTitles_3 = mTitles_3;
    }

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read at the same index as fragments, so the title array must be at least as
        // long as the fragment list.
        return mTitles_3[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
