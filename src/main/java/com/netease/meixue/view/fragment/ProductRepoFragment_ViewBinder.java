/*
 * Butter Knife entry point for ProductRepoFragment: bind returns a ProductRepoFragment_ViewBinding
 * that fills the fragment's view fields from the source.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProductRepoFragment_ViewBinder implements ViewBinder<ProductRepoFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductRepoFragment target, Object source) {
    return new ProductRepoFragment_ViewBinding<>(target, finder, source);
  }
}
