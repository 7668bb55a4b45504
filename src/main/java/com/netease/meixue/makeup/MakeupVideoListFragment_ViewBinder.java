package com.netease.meixue.makeup;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

// Generated code from Butter Knife. Do not modify!
public final class MakeupVideoListFragment_ViewBinder implements e_2<MakeupVideoListFragment> {
  /**
   * Creates the binding that fills rvContent and ptrFrameLayout from source.
   */
  @Override public Unbinder a(final b_2 finder, final MakeupVideoListFragment target,
      Object source) {
    return new MakeupVideoListFragment_ViewBinding<>(target, finder, source);
  }
}
