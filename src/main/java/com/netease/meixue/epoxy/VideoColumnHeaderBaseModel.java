package com.netease.meixue.epoxy;

import com.netease.meixue.utils.RxBus;
import java.util.List;

public abstract class VideoColumnHeaderBaseModel extends com.airbnb.epoxy.p<VideoColumnHeaderHolder> {
    String tagId;

    String tagName;

    String tagDesc;

    String tagBackground;

    boolean followed;

    RxBus rxBus;

    @Override
    public void a(VideoColumnHeaderHolder holder) {
        holder.bind(tagId, tagName, tagDesc, tagBackground, followed, rxBus);
    }

    @Override
    public void a(VideoColumnHeaderHolder holder, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            a(holder);
        } else {
            // a partial update only carries the new boolean state
            holder.updateFollowed((Boolean)payloads.get(0));
        }
    }
}
