package com.netease.meixue.category.controller;

import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.support.v4.app.q;

import com.netease.meixue.category.CategoryFragment;
import com.netease.meixue.data.model.home.classify.CategoryInfo;

import java.util.List;

public class CategoryPagerAdapter extends q {

    private int count = 0;

    private List<CategoryInfo.TopCategoryGroup> groups;

    public CategoryPagerAdapter(m fm) {
        super(fm);
    }

    @Override
    public Fragment a(int i) {
        // Builds a fresh fragment on each call; groups must be non-null and hold index i.
        CategoryFragment fragment = new CategoryFragment();
        fragment.setGroup(groups.get(i));
        return fragment;
    }

    @Override
    public int b() {
        return count;
    }

    @Override
    public CharSequence c(int position) {
        return groups == null ? "" : groups.get(position).name;
    }

    /**
     * count follows the list so that a null list gives zero pages and empty titles.
     */
    public void setGroups(List<CategoryInfo.TopCategoryGroup> groups) {
        this.groups = groups;
        count = groups == null ? 0 : groups.size();
        c();
    }

    @Override
    public int a(Object object) {
        // POSITION_NONE: pages are recreated whenever the data set changes
        return -2;
    }
}
