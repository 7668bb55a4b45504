/*
 * Builds the two pages of a brand screen: products at position 0 and content at position 1. Both
 * fragments are created once from the same host and share one RxBus navigator. A page can be
 * removed later; getItemId and getItemPosition keep FragmentPagerAdapter and the ViewPager in step
 * after the list shrinks.
 */
package com.netease.meixue.brand;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;

import java.util.ArrayList;
import java.util.List;

public class BrandPagerAdapter extends FragmentPagerAdapter {

    /**
     * Order in this list is page order, and removeFragment edits it in place.
     */
    List<BaseTrackingFragment> fragments = new ArrayList<>(2);

    BrandContentFragment contentFragment;

    BrandProductsFragment productsFragment;

    public BrandPagerAdapter(FragmentManager fm, Object host, RxBus eventNavigator) {
        super(fm);

        contentFragment = BrandContentFragment.newInstance(host);

        productsFragment = BrandProductsFragment.newInstance(host);
        productsFragment.setNavigator(eventNavigator);

        contentFragment.setNavigator(eventNavigator);

        fragments.add(productsFragment);
        fragments.add(contentFragment);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BaseTrackingFragment getFragment(int position) {
        // Returns null for a position past the current count, for example position 1 after one
        // page has been removed.
        if (position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id stays tied to the fragment rather than the position. FragmentPagerAdapter tags
        // fragments by this id, so if products is removed, content moves to position 0 but keeps
        // id 1 and is not mixed up with the old products fragment.
        return getFragment(position) == contentFragment ? 1 : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // A removed fragment is no longer in the list, so it gets POSITION_NONE and the ViewPager
        // drops its page on the next notifyDataSetChanged.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects a position below getCount, because getFragment returns null otherwise.
        return getFragment(position).getDefaultPageName();
    }

    public BrandContentFragment getContentFragment() {
        return contentFragment;
    }

    public BrandProductsFragment getProductsFragment() {
        return productsFragment;
    }

    public void removeFragment(BaseTrackingFragment fragment) {
        fragments.remove(fragment);
        // Needed so the ViewPager asks getCount and getItemPosition again and drops the removed
        // page.
        notifyDataSetChanged();
    }
}
