/*
 * Builds the binding that fills a GoodsTopicHolder's views from the given source and returns it as
 * the Unbinder.
 */
package com.netease.meixue.goods.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsTopicHolder_ViewBinder implements ViewBinder<GoodsTopicHolder> {
  @Override
  public Unbinder bind(Finder finder, GoodsTopicHolder target, Object source) {
    return new GoodsTopicHolder_ViewBinding<>(target, finder, source);
  }
}
