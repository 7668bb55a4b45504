/*
 * Epoxy model base for video cards: the single VideoContent, kept in the field flow, is both the
 * resource content and what the holder binds, together with position, bus, account and display
 * flags.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.VideoContent;

public abstract class BaseVideoContentModel extends BaseContentModel<VideoContentHolder> {

    VideoContent flow;

    @Override
    public ResourceContent getResourceContent() {
        return getVideo();
    }

    @Override
    public void bind(VideoContentHolder holder) {
        holder.bind(flow, position, rxBus, accountManager, gifAutoPlay, showResourceTag);
    }

    public VideoContent getVideo() {
        return flow;
    }
}
