/*
 * Creates the view binding for a FeedBackErrorResFragment; the returned Unbinder clears its eight
 * view fields.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackErrorResFragment_ViewBinder implements ViewBinder<FeedBackErrorResFragment> {
  @Override
  public Unbinder bind(Finder finder, FeedBackErrorResFragment target, Object source) {
    return new FeedBackErrorResFragment_ViewBinding<>(target, finder, source);
  }
}
