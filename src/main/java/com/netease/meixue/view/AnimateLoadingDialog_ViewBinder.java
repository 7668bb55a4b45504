/*
 * Lets ButterKnife bind an AnimateLoadingDialog by building an AnimateLoadingDialog_ViewBinding
 * that finds its views in source.
 */
package com.netease.meixue.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnimateLoadingDialog_ViewBinder implements ViewBinder<AnimateLoadingDialog> {
  @Override
  public Unbinder bind(Finder finder, AnimateLoadingDialog target, Object source) {
    return new AnimateLoadingDialog_ViewBinding<>(target, finder, source);
  }
}
