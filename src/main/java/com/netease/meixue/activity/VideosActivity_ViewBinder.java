package com.netease.meixue.activity;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates a new binding on every bind call. That binding is undone later through unbind.
 */
public final class VideosActivity_ViewBinder implements e_2<VideosActivity> {
  @Override
  public Unbinder a(b_2 finder, VideosActivity target, Object source) {
    return new VideosActivity_ViewBinding<>(target, finder, source);
  }
}
