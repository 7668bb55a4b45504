/*
 * Lets ButterKnife bind a MyCollectionNoteHolder by constructing a
 * MyCollectionNoteHolder_ViewBinding, which performs every view lookup at once, and returning it
 * as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionNoteHolder_ViewBinder implements ViewBinder<MyCollectionNoteHolder> {
  @Override
  public Unbinder bind(Finder finder, final MyCollectionNoteHolder target, Object source) {
    return new MyCollectionNoteHolder_ViewBinding<>(target, finder, source);
  }
}
