/*
 * Creates the RecommendFollowFragment_ViewBinding that fills the fragment's pager and tab fields,
 * returning it as the Unbinder that later clears them.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFollowFragment_ViewBinder
  implements ViewBinder<RecommendFollowFragment>
{
  @Override
  public Unbinder bind(Finder finder, RecommendFollowFragment target, Object source)
  {
    return new RecommendFollowFragment_ViewBinding<>(target, finder, source);
  }
}
