/*
 * Gives ButterKnife the binder for TitleItemHolder: bind() returns a TitleItemHolder_ViewBinding
 * that fills the title field.
 */
package com.netease.meixue.tag.adapter.holders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TitleItemHolder_ViewBinder implements ViewBinder<TitleItemHolder> {
  @Override
  public Unbinder bind(Finder finder, TitleItemHolder target, Object source) {
    return new TitleItemHolder_ViewBinding<>(target, finder, source);
  }
}
