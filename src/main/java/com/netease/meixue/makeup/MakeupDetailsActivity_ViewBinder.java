package com.netease.meixue.makeup;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates a new binding for each target and source it is given.
 */
public final class MakeupDetailsActivity_ViewBinder implements e_2<MakeupDetailsActivity> {
  @Override public Unbinder a(b_2 finder, MakeupDetailsActivity target, Object source) {
    return new MakeupDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
