/*
 * Pages through three recommended-follow fragments in a fixed order, verified users, then top
 * users, then oversea users, each with its matching title string. A SparseArray records the
 * fragments currently instantiated: instantiateItem fills it and destroyItem clears entries.
 * Callers can therefore reach a live page by its position.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.RecommendFollowOverseaFragment;
import com.netease.meixue.view.fragment.RecommendFollowTopFragment;
import com.netease.meixue.view.fragment.RecommendFollowVerifiedFragment;

public class RecommendFollowPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    /**
     * Keyed by page position, it holds a page only between instantiateItem and destroyItem, so
     * getFragment returns null for a page the pager has destroyed.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public RecommendFollowPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a restored fragment instead of calling getItem, so recording
        // it here catches both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed so getFragment stops returning a fragment the pager is tearing down.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The page created at position, or null while it does not exist.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 return null; getCount of 3 keeps the pager inside that range.
        BaseTrackingFragment page = null;
        switch (position) {
            case 0:
                page = new RecommendFollowVerifiedFragment();
                break;
            case 1:
                page = new RecommendFollowTopFragment();
                break;
            case 2:
                page = new RecommendFollowOverseaFragment();
                break;
        }
        return page;
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int resource = 0;
        switch (position) {
            case 0:
                resource = R.string.verified_user;
                break;
            case 1:
                resource = R.string.top_user;
                break;
            case 2:
                resource = R.string.oversea_users;
                break;
        }
        // Reads the string through the static application instance rather than through a passed
        // Context.
        return AndroidApplication.me.getString(resource);
    }

}
