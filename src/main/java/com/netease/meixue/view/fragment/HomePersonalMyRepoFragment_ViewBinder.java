/*
 * Lets ButterKnife bind HomePersonalMyRepoFragment by creating a
 * HomePersonalMyRepoFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

public final class HomePersonalMyRepoFragment_ViewBinder implements butterknife.internal.ViewBinder<HomePersonalMyRepoFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, HomePersonalMyRepoFragment target, Object source) {
    return new HomePersonalMyRepoFragment_ViewBinding<>(target, finder, source);
  }
}
