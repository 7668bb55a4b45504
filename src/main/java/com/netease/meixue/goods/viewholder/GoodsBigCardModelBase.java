/*
 * Holds the bus, the flash-sale item and the list position for a big card. A full bind passes all
 * three to the holder, while a partial bind carrying a GoodsLikeEvent only refreshes the reminder.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.goods.vote.GoodsLikeEvent;
import com.netease.meixue.utils.RxBus;

import java.util.List;

/**
 * Model for displaying a single flash item with big card
 */
public abstract class GoodsBigCardModelBase extends EpoxyModelWithHolder<GoodsBigCardHolder> {

    RxBus rxBus;

    GoodsFlashSale.Item item;

    int position;

    @Override
    public void bind(GoodsBigCardHolder holder) {
        super.bind(holder);
        holder.bindItem(rxBus, item, position);
    }

    @Override
    public void bind(GoodsBigCardHolder holder, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.bind(holder, payloads);
        } else {
            // Only the first payload is read, and any other payload type leaves the card
            // untouched.
            Object payload = payloads.get(0);
            if (payload instanceof GoodsLikeEvent) {
                GoodsLikeEvent like = (GoodsLikeEvent) payload;
                // Writes the liked flag back into the item so a later full bind shows the same
                // state.
                item.noticed = like.liked;
                holder.updateReminder(item.noticed, item.saleTime);
            }
        }
    }
}
