/*
 * Lets ButterKnife bind a MyCollectionRepoHolder by constructing a
 * MyCollectionRepoHolder_ViewBinding, which performs every view lookup at once, and returning it
 * as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionRepoHolder_ViewBinder implements ViewBinder<MyCollectionRepoHolder> {
  @Override
  public Unbinder bind(Finder finder, final MyCollectionRepoHolder target, Object source) {
    return new MyCollectionRepoHolder_ViewBinding<>(target, finder, source);
  }
}
