/*
 * Returns a MainMyFragment_ViewBinding built from the target, finder and source for Butter Knife
 * binding.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainMyFragment_ViewBinder implements ViewBinder<MainMyFragment> {
  @Override public Unbinder bind(Finder finder, final MainMyFragment target, Object source) {
    return new MainMyFragment_ViewBinding<>(target, finder, source);
  }
}
