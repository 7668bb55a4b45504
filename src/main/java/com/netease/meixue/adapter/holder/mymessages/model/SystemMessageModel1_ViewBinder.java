package com.netease.meixue.adapter.holder.mymessages.model;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

public final class SystemMessageModel1_ViewBinder implements e_2<SystemMessageModel1> {
  @Override
  public Unbinder a(b_2 finder, SystemMessageModel1 target, Object source) {
    return new SystemMessageModel1_ViewBinding<>(target, finder, source);
  }
}
