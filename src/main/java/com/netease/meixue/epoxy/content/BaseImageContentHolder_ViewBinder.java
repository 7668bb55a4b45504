/*
 * Creates the BaseImageContentHolder_ViewBinding when ButterKnife binds a BaseImageContentHolder
 * through a Finder; its unbind clears the views.
 */
package com.netease.meixue.epoxy.content;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseImageContentHolder_ViewBinder
    implements ViewBinder<BaseImageContentHolder> {

  @Override
  public Unbinder bind(final Finder finder,
      final BaseImageContentHolder target, Object source) {
    return new BaseImageContentHolder_ViewBinding<>(target, finder, source);
  }

}
