/*
 * Lets ButterKnife bind a NoteImageHolder by passing the target, finder and source to a new
 * NoteImageHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.netease.meixue.adapter.holder.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteImageHolder_ViewBinder implements ViewBinder<NoteImageHolder> {
  @Override
  public Unbinder bind(Finder finder, NoteImageHolder target, Object source) {
    return new NoteImageHolder_ViewBinding<>(target, finder, source);
  }
}
