/*
 * Holds a video row's data and passes it to the holder on every bind. The concrete subclass
 * supplies the layout and the holder.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.utils.RxBus;

public abstract class ProductVideoListModelBase extends EpoxyModelWithHolder<ProductVideoListHolder> {
    RxBus rxBus;
    int position;
    VideoSimple video;

    @Override
    public void bind(ProductVideoListHolder holder) {
        // bindVideo takes video first, then rxBus and position, which is not the order the fields
        // are declared in.
        holder.bindVideo(video, rxBus, position);
    }
}
