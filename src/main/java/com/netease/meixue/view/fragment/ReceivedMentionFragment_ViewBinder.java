/*
 * Gives ButterKnife a binder for ReceivedMentionFragment: bind creates a
 * ReceivedMentionFragment_ViewBinding, which fills the fragment's view fields and is returned as
 * the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedMentionFragment_ViewBinder implements ViewBinder<ReceivedMentionFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ReceivedMentionFragment target,
      Object source) {
    return new ReceivedMentionFragment_ViewBinding<>(target, finder, source);
  }
}
