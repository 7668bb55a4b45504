/*
 * Binds a MainMyCollectionsFragment's views by returning a new
 * MainMyCollectionsFragment_ViewBinding for the target and source.
 */
package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

public final class MainMyCollectionsFragment_ViewBinder implements ViewBinder<MainMyCollectionsFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, MainMyCollectionsFragment target, Object source) {
    return new MainMyCollectionsFragment_ViewBinding<>(target, finder, source);
  }
}
