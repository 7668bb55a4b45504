/*
 * Sets HomeGuideView.goodsView to the view at R.id.home_guide_goods in source, throwing if that
 * view is missing, and sets the field back to null on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * CHECKSTYLE:OFF
 */
public class HomeGuideView_ViewBinding<T extends HomeGuideView> implements Unbinder {
  protected T target;

  public HomeGuideView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.goodsView = finder.findRequiredView(source, R.id.home_guide_goods, "field 'goodsView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsView = null;

    this.target = null;
  }
}
