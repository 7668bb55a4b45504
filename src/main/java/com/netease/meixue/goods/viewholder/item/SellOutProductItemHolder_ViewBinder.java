/*
 * Creates the SellOutProductItemHolder_ViewBinding that looks up the holder's four view fields
 * from source and clears them on unbind.
 */
package com.netease.meixue.goods.viewholder.item;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellOutProductItemHolder_ViewBinder implements ViewBinder<SellOutProductItemHolder> {
  @Override
  public Unbinder bind(Finder finder, SellOutProductItemHolder target, Object source) {
    return new SellOutProductItemHolder_ViewBinding<>(target, finder, source);
  }
}
