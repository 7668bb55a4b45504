/*
 * Entry point for binding a RepoOneHolder: bind returns a new binding that fills its ten view
 * fields from the source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoOneHolder_ViewBinder implements ViewBinder<RepoOneHolder> {
  @Override
  public Unbinder bind(Finder finder, RepoOneHolder target, Object source) {
    return new RepoOneHolder_ViewBinding<>(target, finder, source);
  }
}
