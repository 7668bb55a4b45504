/*
 * Factory ButterKnife uses for the repo header holder: bind wraps target, finder and source in a
 * new _ViewBinding and returns it for unbinding.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class RepoDetailsHolder$RepoDetailsHeaderHolder_ViewBinder implements butterknife.internal.ViewBinder<RepoDetailsHolder.RepoDetailsHeaderHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoDetailsHolder.RepoDetailsHeaderHolder target, Object source) {
    return new RepoDetailsHolder$RepoDetailsHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
