/*
 * Generated Butter Knife entry point that returns the binding which fills RepoAddedToastHolder's
 * two view fields.
 */
package com.netease.meixue.view.toast.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoAddedToastHolder_ViewBinder implements ViewBinder<RepoAddedToastHolder> {
  @Override
  public Unbinder bind(Finder finder, RepoAddedToastHolder target, Object source) {
    return new RepoAddedToastHolder_ViewBinding<>(target, finder, source);
  }
}
