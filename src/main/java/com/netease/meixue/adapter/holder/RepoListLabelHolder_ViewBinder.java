package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the label binding, which is itself returned as the Unbinder.
 */
public final class RepoListLabelHolder_ViewBinder implements butterknife.a.c_2<RepoListLabelHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoListLabelHolder target, Object source) {
    return new RepoListLabelHolder_ViewBinding<>(target, finder, source);
  }
}
