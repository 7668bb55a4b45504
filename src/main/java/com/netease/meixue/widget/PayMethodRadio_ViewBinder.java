/*
 * Factory used to bind a PayMethodRadio. bind only wraps the target, finder and source in a
 * PayMethodRadio_ViewBinding, which does the lookups.
 */
package com.netease.meixue.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMethodRadio_ViewBinder implements ViewBinder<PayMethodRadio> {
  @Override
  public Unbinder bind(Finder finder, PayMethodRadio target, Object source) {
    return new PayMethodRadio_ViewBinding<>(target, finder, source);
  }
}
