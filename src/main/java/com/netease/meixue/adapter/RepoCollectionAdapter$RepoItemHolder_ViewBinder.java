package com.netease.meixue.adapter;

import butterknife.Unbinder;

/**
 * Creates the binding that fills and later clears the holder's fourteen view fields.
 */
public final class RepoCollectionAdapter$RepoItemHolder_ViewBinder implements butterknife.a.e_2<RepoCollectionAdapter.RepoItemHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoCollectionAdapter.RepoItemHolder target, Object source) {
    return new RepoCollectionAdapter$RepoItemHolder_ViewBinding<>(target, finder, source);
  }
}
