package com.netease.meixue.makeup;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates a new binding for each target and source it is given.
 */
public final class MakeupDetailsFragment_ViewBinder implements e_2<MakeupDetailsFragment> {
  @Override public Unbinder a(b_2 finder, MakeupDetailsFragment target, Object source) {
    return new MakeupDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
