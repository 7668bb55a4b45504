/*
 * Assigns MyCollectionActivity's tab layout and view pager from the given parent, and clears them
 * on unbind. Both lookups are required and type-checked.
 */
package com.netease.meixue.view.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  public MyCollectionActivity_ViewBinding(final T target,
      Finder viewFinder, Object parent) {
      this.target = target;

      // Neither view gets a listener, so unbind has nothing to detach and only nulls the two
      // fields.
      target.mTabLayout = viewFinder.findRequiredViewAsType(parent, R.id.my_collection_tab_layout, "field 'mTabLayout'", ScrollTabLayout.class);
      target.mViewPager = viewFinder.findRequiredViewAsType(parent, R.id.my_collection_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called again after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
