/*
 * Connects ButterKnife to ComposeSearchFragment: bind creates the binding that fills the
 * fragment's views and can later clear them.
 */
package com.netease.meixue.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComposeSearchFragment_ViewBinder implements ViewBinder<ComposeSearchFragment> {
  @Override
  public Unbinder bind(Finder finder, ComposeSearchFragment target, Object source) {
    return new ComposeSearchFragment_ViewBinding<>(target, finder, source);
  }
}
