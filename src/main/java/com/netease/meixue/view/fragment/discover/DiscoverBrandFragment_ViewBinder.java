/*
 * ButterKnife hook: bind wraps the target in a DiscoverBrandFragment_ViewBinding, whose
 * constructor does the view lookups and whose unbind clears them.
 */
package com.netease.meixue.view.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverBrandFragment_ViewBinder implements ViewBinder<DiscoverBrandFragment> {
  @Override
  public Unbinder bind(Finder finder, final DiscoverBrandFragment target, Object source) {
    return new DiscoverBrandFragment_ViewBinding<>(target, finder, source);
  }
}
