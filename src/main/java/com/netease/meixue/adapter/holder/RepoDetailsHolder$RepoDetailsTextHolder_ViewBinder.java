/*
 * Binder for the text row: bind builds the matching _ViewBinding, which finds the text view at
 * once, and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class RepoDetailsHolder$RepoDetailsTextHolder_ViewBinder implements butterknife.internal.ViewBinder<RepoDetailsHolder.RepoDetailsTextHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoDetailsHolder.RepoDetailsTextHolder target, Object source) {
    return new RepoDetailsHolder$RepoDetailsTextHolder_ViewBinding<>(target, finder, source);
  }
}
