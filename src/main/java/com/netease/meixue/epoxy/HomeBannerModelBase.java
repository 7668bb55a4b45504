/*
 * Abstract base holding the four values a banner row shows; bind hands them to the holder in one
 * call, and the subclass supplies the holder and layout.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.client2.HomeBanner;
import com.netease.meixue.utils.RxBus;

public abstract class HomeBannerModelBase extends EpoxyModelWithHolder<HomeBannerItemHolder> {

  RxBus rxBus;

  HomeBanner banner;

  int position;

  String userId;

  @Override
  public void bind(HomeBannerItemHolder holder) {
    holder.bindBanner(banner, rxBus, position, userId);
  }
}
