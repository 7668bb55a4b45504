package com.netease.meixue.view.fragment.collection;

import butterknife.Unbinder;
import butterknife.a.e_2;

/**
 * Each call creates a binding that fills the target's view fields immediately.
 */
public final class MainMyCollectionsFragment_ViewBinder implements e_2<MainMyCollectionsFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, MainMyCollectionsFragment target, Object source) {
    return new MainMyCollectionsFragment_ViewBinding<>(target, finder, source);
  }
}
