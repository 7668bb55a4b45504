/*
 * Epoxy model for a single video cell. It picks one of two layouts with a flag, creates a new
 * VideoItemHolder, and forwards its fields to that holder on bind.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;

public class VideoItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoItemHolder> {
    @Override
    protected int getDefaultLayout() {
        // useDiscoveryLayout chooses the layout: true gives the discovery cell, and false, the
        // default, gives the plain video item.
        return useDiscoveryLayout ? R.layout.holder_dicovery_cell_video : R.layout.vh_video_item;
    }

    protected VideoItemHolder createNewHolder() {
        return new VideoItemHolder();
    }

    RxBus rxBus;
    VideoSimple video;
    int position;
    boolean isFlagged;
    boolean useDiscoveryLayout = false;

    @SuppressWarnings("unchecked")
    public void bind(VideoItemHolder object) {
        // The holder gets video, rxBus, position and isFlagged in that order.
        object.bind(video, rxBus, position, isFlagged);
    }
}
