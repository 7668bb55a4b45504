/*
 * Looks up the seven views in BrandDetailsFragment's layout by id and stores them in the
 * fragment's fields, then sets them back to null on unbind.
 */
package com.netease.meixue.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;

public class BrandDetailsFragment_ViewBinding<T extends BrandDetailsFragment> implements
    Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  protected T target;

  public BrandDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired lookup fails with an exception naming the quoted field if the view is
    // missing, or if it has the wrong type for the AsType variants.
    target.mStateView = finder.findRequiredViewAsType(source, R.id.sv_brand_details_state, "field 'mStateView'", StateView.class);
    target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.brand_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.header = finder.findRequiredView(source, R.id.brand_header, "field 'header'");
    target.placeHolderToolBar = finder.findRequiredViewAsType(source, R.id.placeholder_tool_bar, "field 'placeHolderToolBar'", Toolbar.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.brand_tab_layout, "field 'tabLayout'", ScrollTabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.brand_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateView = null;
    target.mAppBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.header = null;
    target.placeHolderToolBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
