/*
 * Creates a RepoFragment_ViewBinding that fills the fragment's bound view from source, and returns
 * it as the Unbinder that later clears that view.
 */
package com.netease.meixue.tag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepoFragment_ViewBinder implements ViewBinder<RepoFragment> {
  @Override
  public Unbinder bind(final Finder finder, final RepoFragment target, Object source) {
    return new RepoFragment_ViewBinding<>(target, finder, source);
  }
}
