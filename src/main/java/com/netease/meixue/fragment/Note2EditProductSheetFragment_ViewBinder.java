package com.netease.meixue.fragment;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that clears what it bound.
 */
public final class Note2EditProductSheetFragment_ViewBinder implements e_2<Note2EditProductSheetFragment> {
  @Override
  public Unbinder a(b_2 finder, Note2EditProductSheetFragment target,
      Object source) {
    return new Note2EditProductSheetFragment_ViewBinding<>(target, finder, source);
  }
}
