package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the view binding for a RepoDetailsProductHolder from finder and source.
 */
public final class RepoDetailsHolder$RepoDetailsProductHolder_ViewBinder implements butterknife.a.c_2<RepoDetailsHolder.RepoDetailsProductHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoDetailsHolder.RepoDetailsProductHolder target, Object source) {
    return new RepoDetailsHolder$RepoDetailsProductHolder_ViewBinding<>(target, finder, source);
  }
}
