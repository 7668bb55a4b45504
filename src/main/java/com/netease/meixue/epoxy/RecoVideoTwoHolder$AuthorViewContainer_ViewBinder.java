/*
 * Supplies ButterKnife's bind step for an AuthorViewContainer: bind wraps the target and source in
 * a new binding whose constructor fills the container's view fields immediately.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecoVideoTwoHolder$AuthorViewContainer_ViewBinder implements ViewBinder<RecoVideoTwoHolder.AuthorViewContainer> {
  @Override
  public Unbinder bind(Finder finder, RecoVideoTwoHolder.AuthorViewContainer target, Object source) {
    return new RecoVideoTwoHolder$AuthorViewContainer_ViewBinding<>(target, finder, source);
  }
}
