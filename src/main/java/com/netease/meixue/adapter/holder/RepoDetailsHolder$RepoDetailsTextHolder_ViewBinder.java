package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the view binding for a RepoDetailsTextHolder from finder and source.
 */
public final class RepoDetailsHolder$RepoDetailsTextHolder_ViewBinder implements butterknife.a.c_2<RepoDetailsHolder.RepoDetailsTextHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoDetailsHolder.RepoDetailsTextHolder target, Object source) {
    return new RepoDetailsHolder$RepoDetailsTextHolder_ViewBinding<>(target, finder, source);
  }
}
