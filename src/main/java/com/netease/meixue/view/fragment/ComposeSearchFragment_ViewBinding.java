/*
 * Fills ComposeSearchFragment's toolbar, search view, tab layout and pager fields from the layout.
 * The required lookups fail at bind time if a view is absent or of the wrong type. unbind is
 * reached through the fragment's onDestroyView and nulls the fields and the target.
 */
package com.netease.meixue.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ComposeSearchFragment_ViewBinding<T extends ComposeSearchFragment> implements Unbinder {
    protected T target;

    public ComposeSearchFragment_ViewBinding(final T target, final Finder finder, final Object source) {
        this.target = target;

        this.target.mSvCompose = finder.findRequiredViewAsType(source, R.id.sv_compose, "field 'mSvCompose'", SearchView.class);
        this.target.mTbRoot = finder.findRequiredViewAsType(source, R.id.tb_root, "field 'mTbRoot'", Toolbar.class);
        this.target.mTblSearchTabs = finder.findRequiredViewAsType(source, R.id.tbl_search_tabs, "field 'mTblSearchTabs'", TabLayout.class);
        this.target.mVpSearchPager = finder.findRequiredViewAsType(source, R.id.vp_search_pager, "field 'mVpSearchPager'", ViewPager.class);
    }

    /**
     * After this the fragment's view fields are null, so any later use of them needs a new bind.
     */
    @Override
    public void unbind() {
        this.target.mSvCompose = null;
        this.target.mTbRoot = null;
        this.target.mTblSearchTabs = null;
        this.target.mVpSearchPager = null;

        this.target = null;
    }
}
