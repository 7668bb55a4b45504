/*
 * Returns a new WelcomeFragment_ViewBinding for the target and source, and its unbind clears
 * mTitleImage.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

public final class WelcomeFragment_ViewBinder implements butterknife.internal.ViewBinder<WelcomeFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, WelcomeFragment target, Object source) {
    return new WelcomeFragment_ViewBinding<>(target, finder, source);
  }
}
