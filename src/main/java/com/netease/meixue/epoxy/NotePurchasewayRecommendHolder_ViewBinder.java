/*
 * Gives ButterKnife a NotePurchasewayRecommendHolder_ViewBinding that sets and later clears the
 * row's keyword text and divider views.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotePurchasewayRecommendHolder_ViewBinder implements ViewBinder<NotePurchasewayRecommendHolder> {
  @Override
  public Unbinder bind(Finder finder, final NotePurchasewayRecommendHolder target, Object source) {
    return new NotePurchasewayRecommendHolder_ViewBinding<>(target, finder, source);
  }
}
