/*
 * ButterKnife entry point that creates the BarPraisedView_ViewBinding, which fills ivPraise and
 * lottieAnimationView from source and clears them again on unbind.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BarPraisedView_ViewBinder implements ViewBinder<BarPraisedView> {
  @Override
  public Unbinder bind(Finder finder, BarPraisedView target, Object source) {
    return new BarPraisedView_ViewBinding<>(target, finder, source);
  }
}
