/*
 * Creates the binding object that fills MakeupDetailsFragment's root, tab bar and pager fields
 * from the given source view.
 */
package com.netease.meixue.makeup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeupDetailsFragment_ViewBinder implements ViewBinder<MakeupDetailsFragment> {
  @Override public Unbinder bind(Finder finder, MakeupDetailsFragment target, Object source) {
    return new MakeupDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
