/*
 * Gives ButterKnife an OverseaUserHolder_ViewBinding that fills an OverseaUserHolder's view
 * fields.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OverseaUserHolder_ViewBinder implements ViewBinder<OverseaUserHolder> {
  @Override
  public Unbinder bind(Finder finder, final OverseaUserHolder target, Object source) {
    return new OverseaUserHolder_ViewBinding<>(target, finder, source);
  }
}
