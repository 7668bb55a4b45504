/*
 * Binder for the modify-time row: bind wraps target, finder and source in a new _ViewBinding,
 * which binds immediately and is returned for unbinding.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class RepoDetailsHolder$RepoDetailsTime_ViewBinder implements butterknife.internal.ViewBinder<RepoDetailsHolder.RepoDetailsTime> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoDetailsHolder.RepoDetailsTime target, Object source) {
    return new RepoDetailsHolder$RepoDetailsTime_ViewBinding<>(target, finder, source);
  }
}
