/*
 * Binds a MyCollectionVideoFragment by creating a MyCollectionVideoFragment_ViewBinding, which
 * does the lookups and is returned so the caller can unbind later.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionVideoFragment_ViewBinder
    implements ViewBinder<MyCollectionVideoFragment> {
  @Override
   public Unbinder bind(Finder finder,
       final MyCollectionVideoFragment target, Object source) {
    return new MyCollectionVideoFragment_ViewBinding<>(target, finder, source);
  }
}
