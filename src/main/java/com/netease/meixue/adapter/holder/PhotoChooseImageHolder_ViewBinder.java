/*
 * Lets ButterKnife bind a PhotoChooseImageHolder by constructing a
 * PhotoChooseImageHolder_ViewBinding, which performs every view lookup at once, and returning it
 * as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoChooseImageHolder_ViewBinder implements ViewBinder<PhotoChooseImageHolder> {
  @Override
  public Unbinder bind(Finder finder, final PhotoChooseImageHolder target, Object source) {
    return new PhotoChooseImageHolder_ViewBinding<>(target, finder, source);
  }
}
