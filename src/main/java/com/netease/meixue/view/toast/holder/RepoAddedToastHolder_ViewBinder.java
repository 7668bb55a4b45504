package com.netease.meixue.view.toast.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that fills RepoAddedToastHolder's views from source.
 */
public final class RepoAddedToastHolder_ViewBinder implements e_2<RepoAddedToastHolder> {
  @Override
  public Unbinder a(b_2 finder, RepoAddedToastHolder target, Object source) {
    return new RepoAddedToastHolder_ViewBinding<>(target, finder, source);
  }
}
