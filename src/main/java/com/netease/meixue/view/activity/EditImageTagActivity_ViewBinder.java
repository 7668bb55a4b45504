/*
 * Creates the binding for an EditImageTagActivity and returns it as the Unbinder that later clears
 * those bindings.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditImageTagActivity_ViewBinder implements ViewBinder<EditImageTagActivity> {
  @Override
  public Unbinder bind(Finder finder, EditImageTagActivity target, Object source) {
    return new EditImageTagActivity_ViewBinding<>(target, finder, source);
  }
}
