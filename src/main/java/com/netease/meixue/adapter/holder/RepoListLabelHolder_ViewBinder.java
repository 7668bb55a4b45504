/*
 * Gives ButterKnife a factory for RepoListLabelHolder bindings, returning a new ViewBinding as the
 * Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class RepoListLabelHolder_ViewBinder implements butterknife.internal.ViewBinder<RepoListLabelHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoListLabelHolder target, Object source) {
    return new RepoListLabelHolder_ViewBinding<>(target, finder, source);
  }
}
