/*
 * Returns a new binding for RepoItemHolder. Its constructor does the lookups, and its unbind
 * clears the fields.
 */
package com.netease.meixue.adapter;

import butterknife.Unbinder;

public final class RepoCollectionAdapter$RepoItemHolder_ViewBinder implements butterknife.internal.ViewBinder<RepoCollectionAdapter.RepoItemHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoCollectionAdapter.RepoItemHolder target, Object source) {
    return new RepoCollectionAdapter$RepoItemHolder_ViewBinding<>(target, finder, source);
  }
}
