/*
 * Gives ButterKnife a binder for ReceivedNotificationFragment: bind creates a
 * ReceivedNotificationFragment_ViewBinding, which fills the fragment's view fields and is returned
 * as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedNotificationFragment_ViewBinder implements ViewBinder<ReceivedNotificationFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ReceivedNotificationFragment target,
      Object source) {
    return new ReceivedNotificationFragment_ViewBinding<>(target, finder, source);
  }
}
