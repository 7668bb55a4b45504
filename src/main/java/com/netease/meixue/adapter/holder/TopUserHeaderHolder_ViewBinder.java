/*
 * ButterKnife uses this class to bind a TopUserHeaderHolder; bind builds the binding object, which
 * does the lookups and serves as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopUserHeaderHolder_ViewBinder implements ViewBinder<TopUserHeaderHolder> {
  @Override
  public Unbinder bind(Finder finder, TopUserHeaderHolder target, Object source) {
    return new TopUserHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
