/*
 * Looks up the activity's tab layout, view pager and container by id and assigns them to its
 * fields during construction; a required view that is missing makes the lookup fail. unbind nulls
 * those fields and drops the target.
 */
package com.netease.meixue.category;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.VerticalTabLayout;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  protected T target;

  public CategoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", VerticalTabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.flRoot = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.flRoot = null;

    this.target = null;
  }
}
