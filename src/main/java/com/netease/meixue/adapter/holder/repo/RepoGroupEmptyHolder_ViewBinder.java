/*
 * Builds the RepoGroupEmptyHolder binding, which assigns the label view right away and returns its
 * Unbinder.
 */
package com.netease.meixue.adapter.holder.repo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoGroupEmptyHolder_ViewBinder implements ViewBinder<RepoGroupEmptyHolder> {
  @Override public Unbinder bind(Finder finder, RepoGroupEmptyHolder target, Object source) {
    return new RepoGroupEmptyHolder_ViewBinding<>(target, finder, source);
  }
}
