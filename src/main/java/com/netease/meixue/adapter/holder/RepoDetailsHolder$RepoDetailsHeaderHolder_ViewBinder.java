package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the view binding for a RepoDetailsHeaderHolder from finder and source.
 */
public final class RepoDetailsHolder$RepoDetailsHeaderHolder_ViewBinder implements butterknife.a.c_2<RepoDetailsHolder.RepoDetailsHeaderHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoDetailsHolder.RepoDetailsHeaderHolder target, Object source) {
    return new RepoDetailsHolder$RepoDetailsHeaderHolder_ViewBinding<>(target, finder, source);
  }
}
