/*
 * Hands a SkincareGuideFragment and its view source to a new SkincareGuideFragment_ViewBinding,
 * returning it as the Unbinder that later clears those fields.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkincareGuideFragment_ViewBinder implements ViewBinder<SkincareGuideFragment> {
  @Override
  public Unbinder bind(Finder finder, SkincareGuideFragment target, Object source) {
    return new SkincareGuideFragment_ViewBinding<>(target, finder, source);
  }
}
