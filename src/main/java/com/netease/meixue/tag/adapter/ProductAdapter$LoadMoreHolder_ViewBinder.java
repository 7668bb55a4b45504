/*
 * Gives Butter Knife a ViewBinder for LoadMoreHolder that creates the binding for its load-more
 * text view.
 */
package com.netease.meixue.tag.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductAdapter$LoadMoreHolder_ViewBinder implements ViewBinder<ProductAdapter.LoadMoreHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductAdapter.LoadMoreHolder target, Object source) {
    return new ProductAdapter$LoadMoreHolder_ViewBinding<>(target, finder, source);
  }
}
