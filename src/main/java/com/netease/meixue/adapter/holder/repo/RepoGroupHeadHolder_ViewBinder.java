/*
 * Gives ButterKnife the binder for RepoGroupHeadHolder: each bind call builds a new
 * RepoGroupHeadHolder_ViewBinding, and that binding looks up the label view at once.
 */
package com.netease.meixue.adapter.holder.repo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoGroupHeadHolder_ViewBinder implements ViewBinder<RepoGroupHeadHolder> {
  @Override public Unbinder bind(Finder finder, final RepoGroupHeadHolder target, Object source) {
    return new RepoGroupHeadHolder_ViewBinding<>(target, finder, source);
  }
}
