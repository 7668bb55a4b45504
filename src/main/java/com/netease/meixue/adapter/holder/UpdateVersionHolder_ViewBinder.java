/*
 * ButterKnife uses this class to bind an UpdateVersionHolder; bind builds the binding object,
 * which does the lookup and serves as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateVersionHolder_ViewBinder implements ViewBinder<UpdateVersionHolder> {
  @Override
  public Unbinder bind(Finder finder, UpdateVersionHolder target, Object source) {
    return new UpdateVersionHolder_ViewBinding<>(target, finder, source);
  }
}
