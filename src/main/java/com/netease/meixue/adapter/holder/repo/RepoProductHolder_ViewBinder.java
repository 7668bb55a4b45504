/*
 * Builds the RepoProductHolder binding, assigning all five views from the source and returning the
 * Unbinder that clears them.
 */
package com.netease.meixue.adapter.holder.repo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoProductHolder_ViewBinder implements ViewBinder<RepoProductHolder> {
  @Override public Unbinder bind(Finder finder, RepoProductHolder target, Object source) {
    return new RepoProductHolder_ViewBinding<>(target, finder, source);
  }
}
