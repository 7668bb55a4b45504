/*
 * Creates the RecommendFollowOverseaFragment_ViewBinding that fills the fragment's refresh layout,
 * list and state view fields, returning it as the Unbinder that later clears them.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFollowOverseaFragment_ViewBinder
  implements ViewBinder<RecommendFollowOverseaFragment>
{
  @Override
  public Unbinder bind(Finder finder, RecommendFollowOverseaFragment target, Object source)
  {
    return new RecommendFollowOverseaFragment_ViewBinding<>(target, finder, source);
  }
}
