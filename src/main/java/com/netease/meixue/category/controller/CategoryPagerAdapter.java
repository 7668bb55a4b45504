/*
 * Supplies one ViewPager page per top-level category group, each page a new CategoryFragment given
 * its group. setGroups swaps the list, caches its size as the page count and notifies.
 * getItemPosition then makes the pager rebuild its pages after every change.
 */
package com.netease.meixue.category.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.meixue.category.CategoryFragment;
import com.netease.meixue.data.model.home.classify.CategoryInfo;

import java.util.List;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Cached size of groups; it stays 0 until setGroups receives a non-null list.
     */
    private int count = 0;

    private List<CategoryInfo.TopCategoryGroup> groups;

    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentStatePagerAdapter calls this only when it has to create the page at index i.
        CategoryFragment fragment = new CategoryFragment();
        fragment.setGroup(groups.get(i));
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Gives a blank title while no list has been set.
        return groups == null ? "" : groups.get(position).name;
    }

    public void setGroups(List<CategoryInfo.TopCategoryGroup> groups) {
        this.groups = groups;
        // A null list drops the pager to zero pages.
        count = groups == null ? 0 : groups.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated whenever the data set changes
        return -2;
    }
}
