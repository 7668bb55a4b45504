/*
 * Creates the ButterKnife binding for EditAnswerActivity by passing the target, finder and source
 * to EditAnswerActivity_ViewBinding.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditAnswerActivity_ViewBinder implements ViewBinder<EditAnswerActivity> {
  @Override
  public Unbinder bind(
      Finder finder, EditAnswerActivity target, Object source) {
    return new EditAnswerActivity_ViewBinding<>(target, finder, source);
  }
}
