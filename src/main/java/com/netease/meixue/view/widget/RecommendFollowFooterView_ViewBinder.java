/*
 * Factory for RecommendFollowFooterView bindings. It only constructs the binding, which looks up
 * the footer text view and acts as the Unbinder.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFollowFooterView_ViewBinder implements ViewBinder<RecommendFollowFooterView> {
  @Override public Unbinder bind(Finder finder, RecommendFollowFooterView target, Object source) {
    return new RecommendFollowFooterView_ViewBinding<RecommendFollowFooterView>(target, finder, source);
  }
}
