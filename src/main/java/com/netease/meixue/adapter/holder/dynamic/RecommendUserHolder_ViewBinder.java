package com.netease.meixue.adapter.holder.dynamic;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Builds the binding that fills target's view fields from source using finder.
 */
public final class RecommendUserHolder_ViewBinder
    implements e_2<RecommendUserHolder> {
  @Override
  public Unbinder a(b_2 finder,
      RecommendUserHolder target,
      Object source) {
    return new RecommendUserHolder_ViewBinding<>(target, finder, source);
  }
}
