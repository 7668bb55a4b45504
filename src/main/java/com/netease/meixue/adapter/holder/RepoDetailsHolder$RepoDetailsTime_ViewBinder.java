package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the view binding for a RepoDetailsTime from finder and source.
 */
public final class RepoDetailsHolder$RepoDetailsTime_ViewBinder implements butterknife.a.c_2<RepoDetailsHolder.RepoDetailsTime> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoDetailsHolder.RepoDetailsTime target, Object source) {
    return new RepoDetailsHolder$RepoDetailsTime_ViewBinding<>(target, finder, source);
  }
}
