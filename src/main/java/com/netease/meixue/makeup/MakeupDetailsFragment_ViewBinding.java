/*
 * Looks up the root layout, tab bar and pager by id in the given source, and fails if any of them
 * is missing or of the wrong type. unbind sets all three fields and the target to null, so the
 * fragment no longer holds those views.
 */
package com.netease.meixue.makeup;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;

public class MakeupDetailsFragment_ViewBinding<T extends MakeupDetailsFragment> implements Unbinder {
  protected T target;

  public MakeupDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", ScrollTabLayout.class);
    target.vpContent = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'vpContent'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRoot = null;
    target.tabLayout = null;
    target.vpContent = null;

    this.target = null;
  }
}
