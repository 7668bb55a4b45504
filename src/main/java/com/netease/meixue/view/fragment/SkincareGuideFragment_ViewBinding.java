/*
 * Fills SkincareGuideFragment's tabLayout and viewPager from the view source by id, checking each
 * view's class, and unbind sets both back to null. Unbinding twice throws, because target is
 * cleared at the end of the first call.
 */
package com.netease.meixue.view.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class SkincareGuideFragment_ViewBinding<T extends SkincareGuideFragment> implements Unbinder {
  protected T target;

  public SkincareGuideFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ScrollTabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
