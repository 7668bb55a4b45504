/*
 * Lets ButterKnife bind RepoDetailsFragment by creating a RepoDetailsFragment_ViewBinding for
 * target and source and returning it as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoDetailsFragment_ViewBinder implements ViewBinder<RepoDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, RepoDetailsFragment target, Object source) {
    return new RepoDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
