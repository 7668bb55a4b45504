/*
 * Links Note2EditProductSheetFragment to its binding: bind builds a
 * Note2EditProductSheetFragment_ViewBinding and returns it as the Unbinder that later clears those
 * views.
 */
package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Note2EditProductSheetFragment_ViewBinder implements ViewBinder<Note2EditProductSheetFragment> {
  @Override
  public Unbinder bind(Finder finder, Note2EditProductSheetFragment target,
      Object source) {
    return new Note2EditProductSheetFragment_ViewBinding<>(target, finder, source);
  }
}
