/*
 * Supplies four fixed tab fragments to a ViewPager by position and keeps track of the ones now
 * instantiated. instantiateItem stores whatever fragment the superclass returns, new or restored,
 * under its position, and destroyItem removes it. So getCachedFragment returns the live fragment
 * for a tab, or null when that tab is not held.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.netease.meixue.fragment.HomeEntryFragment;
import com.netease.meixue.fragment.MainMyFragment;
import com.netease.meixue.goods.MainGoodsFragment;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;

public class HomePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private SparseArray<BaseTrackingFragment> fragmentCache = new SparseArray<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This cast requires every tab fragment to extend BaseTrackingFragment.
        BaseTrackingFragment f = (BaseTrackingFragment) super.instantiateItem(container, position);
        fragmentCache.put(position, f);
        return f;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions 0 to 3 each create their own fragment type; getCount returns 4, so the pager
        // never asks for the fallback.
        switch (position) {
            case 1:
                fragment = new MainGoodsFragment();
                break;

            case 2:
                fragment = HomeFollowFragment.newInstance(0, null);
                break;

            case 3:
                fragment = new MainMyFragment();
                break;

            case 0:
                fragment = new HomeEntryFragment();
                break;

            default:
                fragment = new Fragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        fragmentCache.delete(position);
    }

    public BaseTrackingFragment getCachedFragment(int index) {
        return fragmentCache.get(index);
    }
}
