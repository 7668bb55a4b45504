/*
 * Butter Knife entry point for ProductNoteFragment: bind returns a ProductNoteFragment_ViewBinding
 * that fills the fragment's view fields from the source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProductNoteFragment_ViewBinder implements ViewBinder<ProductNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductNoteFragment target, Object source) {
    return new ProductNoteFragment_ViewBinding<>(target, finder, source);
  }
}
