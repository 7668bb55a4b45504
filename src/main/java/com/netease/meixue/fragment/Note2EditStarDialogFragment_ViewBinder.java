/*
 * ButterKnife entry point that binds this fragment by constructing a
 * Note2EditStarDialogFragment_ViewBinding over the given source and returning it as the Unbinder.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Note2EditStarDialogFragment_ViewBinder implements ViewBinder<Note2EditStarDialogFragment> {
  @Override
  public Unbinder bind(Finder finder, Note2EditStarDialogFragment target, Object source) {
    return new Note2EditStarDialogFragment_ViewBinding<>(target, finder, source);
  }
}
