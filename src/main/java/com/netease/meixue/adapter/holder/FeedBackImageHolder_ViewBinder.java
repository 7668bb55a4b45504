/*
 * Creates the FeedBackImageHolder_ViewBinding that looks up the holder's image and remove-icon
 * views and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackImageHolder_ViewBinder implements ViewBinder<FeedBackImageHolder> {
  @Override
  public Unbinder bind(Finder finder, FeedBackImageHolder target, Object source) {
    return new FeedBackImageHolder_ViewBinding<>(target, finder, source);
  }
}
