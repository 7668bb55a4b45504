/*
 * Holds a ComposeVideo and an RxBus for a video column item and passes both to
 * VideoColumnItemHolder.bind on each full bind.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.utils.RxBus;

/**
 * Base model which holds attributes for {@link VideoColumnItemHolder}
 */
public abstract class VideoColumnItemBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoColumnItemHolder> {

    ComposeVideo video;

    RxBus rxBus;

    @Override
    public void bind(VideoColumnItemHolder holder) {
        holder.bind(video, rxBus);
    }
}
