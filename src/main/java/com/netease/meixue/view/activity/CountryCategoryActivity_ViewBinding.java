/*
 * Sets CountryCategoryActivity's mViewPager from the source view tree on construction and sets it
 * back to null in unbind.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.NoScrollViewPager;

public class CountryCategoryActivity_ViewBinding<T extends CountryCategoryActivity> implements Unbinder {
  protected T target;

  public CountryCategoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a NoScrollViewPager.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_discover_category_pager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
