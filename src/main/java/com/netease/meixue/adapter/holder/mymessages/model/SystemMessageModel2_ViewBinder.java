package com.netease.meixue.adapter.holder.mymessages.model;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

public final class SystemMessageModel2_ViewBinder implements e_2<SystemMessageModel2> {
  @Override
  public Unbinder a(b_2 finder, SystemMessageModel2 target, Object source) {
    return new SystemMessageModel2_ViewBinding<>(target, finder, source);
  }
}
