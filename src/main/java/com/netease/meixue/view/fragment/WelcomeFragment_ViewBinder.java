package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

/**
 * Creates the binding that fills mTitleImage.
 */
public final class WelcomeFragment_ViewBinder implements butterknife.a.c_2<WelcomeFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, WelcomeFragment target, Object source) {
    return new WelcomeFragment_ViewBinding<>(target, finder, source);
  }
}
