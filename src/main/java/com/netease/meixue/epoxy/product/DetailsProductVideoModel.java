/*
 * Video row model. Its video and bus, set through the subclass's setters, are handed to the holder
 * on bind, and the row uses the video layout.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.utils.RxBus;

@SuppressWarnings("unchecked")
public class DetailsProductVideoModel extends DetailsProductSectionModel<DetailsProductVideoHolder> {

    VideoSimple video;
    RxBus bus;

    @Override
    protected DetailsProductVideoHolder createNewHolder() {
        return new DetailsProductVideoHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_video;
    }

    @Override
    public void bind(DetailsProductVideoHolder holder) {
        // The holder reads fields from video, so it must be set before this runs.
        holder.bindVideo(video, bus);
    }

}
