/*
 * Lets ButterKnife bind a RecoVideoTwoHolder: bind returns a new binding that fills the holder's
 * four column groups from the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoVideoTwoHolder_ViewBinder implements ViewBinder<RecoVideoTwoHolder> {
  @Override
  public Unbinder bind(Finder finder, RecoVideoTwoHolder target, Object source) {
    return new RecoVideoTwoHolder_ViewBinding<>(target, finder, source);
  }
}
