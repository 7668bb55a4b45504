/*
 * Holds a video column header's tag fields, follow state and bus, and binds them to
 * VideoColumnHeaderHolder. A non-empty payload list updates only the follow state.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.utils.RxBus;
import java.util.List;

public abstract class VideoColumnHeaderBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoColumnHeaderHolder> {
    String tagId;

    String tagName;

    String tagDesc;

    String tagBackground;

    boolean followed;

    RxBus rxBus;

    @Override
    public void bind(VideoColumnHeaderHolder holder) {
        holder.bind(tagId, tagName, tagDesc, tagBackground, followed, rxBus);
    }

    @Override
    public void bind(VideoColumnHeaderHolder holder, List<Object> payloads) {
        // Null or empty payloads mean a full rebind. Otherwise only the first payload is read and
        // cast to Boolean, so anything else there throws.
        if (payloads == null || payloads.size() == 0) {
            bind(holder);
        } else {
            // a partial update only carries the new boolean state
            holder.setFollowed((Boolean)payloads.get(0));
        }
    }
}
