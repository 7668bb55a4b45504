/*
 * Builds the binding that fills a VoteItemHolder's views from the given source and returns it as
 * the Unbinder.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoteItemHolder_ViewBinder implements ViewBinder<VoteItemHolder> {
  @Override
  public Unbinder bind(Finder finder, VoteItemHolder target, Object source) {
    return new VoteItemHolder_ViewBinding<>(target, finder, source);
  }
}
