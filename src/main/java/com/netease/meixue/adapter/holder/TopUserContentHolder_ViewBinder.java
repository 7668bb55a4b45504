/*
 * ButterKnife uses this class to bind a TopUserContentHolder; bind builds the binding object,
 * which does the view lookups and is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopUserContentHolder_ViewBinder implements ViewBinder<TopUserContentHolder> {
  @Override
  public Unbinder bind(Finder finder, TopUserContentHolder target, Object source) {
    return new TopUserContentHolder_ViewBinding<>(target, finder, source);
  }
}
