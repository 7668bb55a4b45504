package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the view binding for a RepoDetailsImageHolder from finder and source.
 */
public final class RepoDetailsHolder$RepoDetailsImageHolder_ViewBinder implements butterknife.a.c_2<RepoDetailsHolder.RepoDetailsImageHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoDetailsHolder.RepoDetailsImageHolder target, Object source) {
    return new RepoDetailsHolder$RepoDetailsImageHolder_ViewBinding<>(target, finder, source);
  }
}
