/*
 * Pager adapter with two pages, an info fragment and a comments fragment. Both are kept in a
 * SparseArray so callers can reach the live fragment through getCachedFragment. getItem creates
 * each page once and then reuses it. instantiateItem records whatever fragment the base class
 * returns, including one restored from saved state, so the cache holds the attached instance.
 */
package com.netease.meixue.epoxy.controllers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.VideoDetailsCommentsFragment;
import com.netease.meixue.view.fragment.VideoDetailsInfoFragment;

public class VideoDetailPagerAdapter extends FragmentStatePagerAdapter {


    private SparseArray<BaseTrackingFragment> fragments;

    public VideoDetailPagerAdapter(FragmentManager fm) {

        super(fm);
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A cached fragment is returned in place of a new one.
        if (fragments.get(position) != null) {
            return fragments.get(position);
        }

        // Positions other than 0 and 1 add nothing and return null.
        switch (position) {
            case 0:
                fragments.put(0, new VideoDetailsInfoFragment());
                break;
            case 1:
                fragments.put(1, new VideoDetailsCommentsFragment());
                break;
        }
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Only BaseTrackingFragment instances are cached; any other item is returned without being
        // recorded.
        if (item instanceof BaseTrackingFragment) {
            fragments.put(position, (BaseTrackingFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        // Keep this in step with the two cases handled in getItem(int).
        return 2;
    }

    /**
     * Returns null for a page that getItem(int) has not built yet.
     */
    public BaseTrackingFragment getCachedFragment(int position) {
        return fragments.get(position);
    }
}
