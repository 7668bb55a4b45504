/*
 * Connects InternalShareActivity to ButterKnife. bind builds an InternalShareActivity_ViewBinding,
 * which fills the activity's view fields, and returns it as the Unbinder that later clears them.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InternalShareActivity_ViewBinder implements ViewBinder<InternalShareActivity> {
  @Override
  public Unbinder bind(Finder finder, InternalShareActivity target,
        Object source) {
    return new InternalShareActivity_ViewBinding<>(target, finder, source);
  }
}
