/*
 * Binds a MyCollectionRepoFragment by creating a MyCollectionRepoFragment_ViewBinding, which does
 * the view lookups and is returned so the caller can unbind later.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionRepoFragment_ViewBinder
    implements ViewBinder<MyCollectionRepoFragment> {
  @Override
   public Unbinder bind(Finder finder,
       final MyCollectionRepoFragment target, Object source) {
    return new MyCollectionRepoFragment_ViewBinding<>(target, finder, source);
  }
}
