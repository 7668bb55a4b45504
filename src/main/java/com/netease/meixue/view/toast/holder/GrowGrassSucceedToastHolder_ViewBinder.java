package com.netease.meixue.view.toast.holder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that fills GrowGrassSucceedToastHolder's views from source.
 */
public final class GrowGrassSucceedToastHolder_ViewBinder implements e_2<GrowGrassSucceedToastHolder> {
  @Override
  public Unbinder a(b_2 finder, GrowGrassSucceedToastHolder target, Object source) {
    return new GrowGrassSucceedToastHolder_ViewBinding<>(target, finder, source);
  }
}
