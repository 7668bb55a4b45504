/*
 * Hands ButterKnife a ReorderContentActivity_ViewBinding for the target, returned as the Unbinder
 * that clears the list field.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReorderContentActivity_ViewBinder implements ViewBinder<ReorderContentActivity> {
  @Override
  public Unbinder bind(Finder finder, ReorderContentActivity target, Object source) {
    return new ReorderContentActivity_ViewBinding<>(target, finder, source);
  }
}
