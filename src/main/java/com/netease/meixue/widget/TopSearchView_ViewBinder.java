package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the TopSearchView_ViewBinding that wires the target's views.
 */
public final class TopSearchView_ViewBinder implements e_2<com.netease.meixue.widget.TopSearchView> {
  @Override
  public Unbinder a(b_2 finder, com.netease.meixue.widget.TopSearchView target, Object source) {
    return new com.netease.meixue.widget.TopSearchView_ViewBinding<>(target, finder, source);
  }
}
