/*
 * ButterKnife hook: bind creates a DiscoverCategoryFragment_ViewBinding, which sets the fragment's
 * views and can later clear them.
 */
package com.netease.meixue.view.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverCategoryFragment_ViewBinder implements ViewBinder<DiscoverCategoryFragment> {
  @Override
  public Unbinder bind(Finder finder, final DiscoverCategoryFragment target, Object source) {
    return new DiscoverCategoryFragment_ViewBinding<>(target, finder, source);
  }
}
