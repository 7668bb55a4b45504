/*
 * Creates CommentsFragment's view binding by returning a new CommentsFragment_ViewBinding for the
 * given target and source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentsFragment_ViewBinder implements ViewBinder<CommentsFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentsFragment target, Object source) {
    return new CommentsFragment_ViewBinding<>(target, finder, source);
  }
}
