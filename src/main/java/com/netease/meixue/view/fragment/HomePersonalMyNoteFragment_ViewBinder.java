package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

public final class HomePersonalMyNoteFragment_ViewBinder implements butterknife.a.c_2<HomePersonalMyNoteFragment> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, HomePersonalMyNoteFragment target, Object source) {
    return new HomePersonalMyNoteFragment_ViewBinding<>(target, finder, source);
  }
}
