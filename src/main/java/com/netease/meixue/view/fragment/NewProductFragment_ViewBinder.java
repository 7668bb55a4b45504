/*
 * Creates the binding for a NewProductFragment, which fills its view field right away, and returns
 * it so the field can be cleared later.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewProductFragment_ViewBinder implements ViewBinder<NewProductFragment> {
  @Override
  public Unbinder bind(Finder finder, NewProductFragment target, Object source) {
    return new NewProductFragment_ViewBinding<>(target, finder, source);
  }
}
