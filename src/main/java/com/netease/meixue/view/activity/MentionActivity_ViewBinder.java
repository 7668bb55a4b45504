/*
 * Creates a MentionActivity_ViewBinding that fills the activity's view fields and touch listeners
 * from the given source.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MentionActivity_ViewBinder implements ViewBinder<MentionActivity> {
  @Override
  public Unbinder bind(Finder finder, MentionActivity target, Object source) {
    return new MentionActivity_ViewBinding<>(target, finder, source);
  }
}
