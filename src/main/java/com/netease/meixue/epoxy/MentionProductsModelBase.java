/*
 * Base model for the mentioned-products row: bind passes the stored media list and bus to the
 * holder in one call, and this class fixes the holder type and layout.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class MentionProductsModelBase extends EpoxyModelWithHolder<MentionProductsHolder> {

  List<Media> medias;

  RxBus rxBus;

  @Override
  public void bind(MentionProductsHolder holder) {
      bindHolder(holder);
  }

  protected MentionProductsHolder createNewHolder() {
    return new MentionProductsHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.vh_video_details_mention_products;
  }

  /**
   * The list goes over by reference, so the holder sees whatever it holds at bind time.
   */
  public void bindHolder(MentionProductsHolder holder) {
    holder.bindProducts(medias, rxBus);
  }

}
