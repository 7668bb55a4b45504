/*
 * Gives ButterKnife a factory for MainHomeFragment: bind returns a new
 * MainHomeFragment_ViewBinding, whose constructor does all the binding.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;

public final class MainHomeFragment_ViewBinder implements butterknife.internal.ViewBinder<MainHomeFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, MainHomeFragment target, Object source) {
    return new MainHomeFragment_ViewBinding<>(target, finder, source);
  }
}
