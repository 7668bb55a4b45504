/*
 * Creates the BaseContentHolder_ViewBinding when ButterKnife binds a BaseContentHolder through a
 * Finder; the binding's unbind clears the views again.
 */
package com.netease.meixue.epoxy.content;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseContentHolder_ViewBinder
    implements ViewBinder<BaseContentHolder> {

  @Override
  public Unbinder bind(final Finder finder, final BaseContentHolder target,
      Object source) {
    return new BaseContentHolder_ViewBinding<>(target, finder, source);
  }

}
