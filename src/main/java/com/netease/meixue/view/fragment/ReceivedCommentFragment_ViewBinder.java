/*
 * Gives ButterKnife a binder for ReceivedCommentFragment: bind creates a
 * ReceivedCommentFragment_ViewBinding, which fills the fragment's view fields and is returned as
 * the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedCommentFragment_ViewBinder implements ViewBinder<ReceivedCommentFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ReceivedCommentFragment target,
      Object source) {
    return new ReceivedCommentFragment_ViewBinding<>(target, finder, source);
  }
}
