/*
 * Finds the required toolbar_menu view in source, checks that it is a FrameLayout, and stores it
 * in the target's flMenu. unbind clears that field and drops the target reference.
 */
package com.netease.meixue.view.toolbar;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class HomeSearchToolBar_ViewBinding<T extends HomeSearchToolBar> implements Unbinder {
  protected T target;

  public HomeSearchToolBar_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.flMenu = finder.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'flMenu'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flMenu = null;

    this.target = null;
  }
}
