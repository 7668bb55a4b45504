/*
 * Lets ButterKnife bind a CompositeQaFragment: each bind call returns a new
 * CompositeQaFragment_ViewBinding that fills the fragment's views.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompositeQaFragment_ViewBinder implements ViewBinder<CompositeQaFragment> {
  @Override
  public Unbinder bind(Finder finder, CompositeQaFragment target, Object source) {
    return new CompositeQaFragment_ViewBinding<>(target, finder, source);
  }
}
