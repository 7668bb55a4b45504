/*
 * Factory for the image row's binding: bind creates the _ViewBinding, which looks up the image
 * view immediately, and hands it back as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class RepoDetailsHolder$RepoDetailsImageHolder_ViewBinder implements butterknife.internal.ViewBinder<RepoDetailsHolder.RepoDetailsImageHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoDetailsHolder.RepoDetailsImageHolder target, Object source) {
    return new RepoDetailsHolder$RepoDetailsImageHolder_ViewBinding<>(target, finder, source);
  }
}
