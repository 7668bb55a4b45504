/*
 * Finds the recommend-follow fragment's tab layout and view pager in the given source and assigns
 * them to its fields, then nulls both on unbind. A second unbind throws, because the first one
 * drops the target reference.
 */
package com.netease.meixue.view.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class RecommendFollowFragment_ViewBinding<T extends RecommendFollowFragment> implements Unbinder {
    protected T target;

    public RecommendFollowFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required and typed, so a missing id or a view of another class fails at
        // bind time instead of leaving a null field.
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.recommend_follow_tab_layout, "field 'mTabLayout'", ScrollTabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.recommend_follow_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reached only when a previous unbind already cleared target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTabLayout = null;
        target.mViewPager = null;
        this.target = null;
    }
}
