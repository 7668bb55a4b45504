/*
 * Creates the view binding for a FeedBackAdviceFragment; the returned Unbinder clears its three
 * view fields.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackAdviceFragment_ViewBinder implements ViewBinder<FeedBackAdviceFragment> {
  @Override
  public Unbinder bind(Finder finder, FeedBackAdviceFragment target, Object source) {
    return new FeedBackAdviceFragment_ViewBinding<>(target, finder, source);
  }
}
