/*
 * Lets ButterKnife bind a TopSearchView by returning a TopSearchView_ViewBinding, which does the
 * view lookups and click wiring.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopSearchView_ViewBinder implements ViewBinder<com.netease.meixue.widget.TopSearchView> {
  @Override
  public Unbinder bind(Finder finder, com.netease.meixue.widget.TopSearchView target, Object source) {
    return new com.netease.meixue.widget.TopSearchView_ViewBinding<>(target, finder, source);
  }
}
