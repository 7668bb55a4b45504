/*
 * Creates the view binding for a FeedBackMissingFragment; its constructor does the lookups and the
 * returned Unbinder clears them.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackMissingFragment_ViewBinder implements ViewBinder<FeedBackMissingFragment> {
  @Override
  public Unbinder bind(Finder finder, FeedBackMissingFragment target,
      Object source) {
    return new FeedBackMissingFragment_ViewBinding<>(target, finder, source);
  }
}
