/*
 * Creates the GoodsTopicItemHolder_ViewBinding that fills a holder's view fields from source and
 * later clears them.
 */
package com.netease.meixue.goods.viewholder.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsTopicItemHolder_ViewBinder implements ViewBinder<GoodsTopicItemHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsTopicItemHolder target, Object source) {
    return new GoodsTopicItemHolder_ViewBinding<>(target, finder, source);
  }
}
