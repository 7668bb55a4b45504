/*
 * ButterKnife hook: bind creates a DiscoverCountryFragment_ViewBinding, which sets the fragment's
 * views and can later clear them.
 */
package com.netease.meixue.view.fragment.discover;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverCountryFragment_ViewBinder implements ViewBinder<DiscoverCountryFragment> {
  @Override
  public Unbinder bind(Finder finder, final DiscoverCountryFragment target, Object source) {
    return new DiscoverCountryFragment_ViewBinding<>(target, finder, source);
  }
}
