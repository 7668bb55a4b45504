/*
 * Generated Butter Knife entry point that returns the binding which fills
 * GrowGrassSucceedToastHolder's three view fields from a source view.
 */
package com.netease.meixue.view.toast.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GrowGrassSucceedToastHolder_ViewBinder implements ViewBinder<GrowGrassSucceedToastHolder> {
  @Override
  public Unbinder bind(Finder finder, GrowGrassSucceedToastHolder target, Object source) {
    return new GrowGrassSucceedToastHolder_ViewBinding<>(target, finder, source);
  }
}
