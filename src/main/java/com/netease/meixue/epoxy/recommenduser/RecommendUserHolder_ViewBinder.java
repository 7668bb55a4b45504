package com.netease.meixue.epoxy.recommenduser;

import butterknife.Unbinder;

public final class RecommendUserHolder_ViewBinder implements butterknife.a.e_2<RecommendUserHolder> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RecommendUserHolder target, Object source) {
    return new RecommendUserHolder_ViewBinding<>(target, finder, source);
  }
}
