/*
 * Creates the binding that looks up BaseShareCardView's bound view in source, and returns it as
 * the Unbinder for that target.
 */
package com.netease.meixue.social.special;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseShareCardView_ViewBinder implements ViewBinder<BaseShareCardView> {
  @Override
  public Unbinder bind(Finder finder, BaseShareCardView target, Object source) {
    return new BaseShareCardView_ViewBinding<>(target, finder, source);
  }
}
