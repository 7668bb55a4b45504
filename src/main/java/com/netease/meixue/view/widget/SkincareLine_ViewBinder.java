/*
 * Implements ButterKnife's ViewBinder for SkincareLine by creating a SkincareLine_ViewBinding,
 * which fills its four view fields.
 */
package com.netease.meixue.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SkincareLine_ViewBinder implements ViewBinder<SkincareLine> {
  @Override
  public Unbinder bind(Finder finder, SkincareLine target,
          Object source) {
    return new SkincareLine_ViewBinding<>(target, finder, source);
  }
}
