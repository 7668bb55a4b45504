/*
 * Base Epoxy model that inflates the compose-video item layout, creates a new
 * VideoComposeItemHolder, and on bind passes its composeVideo, rxBus and position fields to that
 * holder.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.utils.RxBus;

public class VideoComposeItemModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoComposeItemHolder> {
    @Override protected int getDefaultLayout() {
        return R.layout.vh_video_compose_item;
    }

    @Override protected VideoComposeItemHolder createNewHolder() {
        return new VideoComposeItemHolder();
    }

    RxBus rxBus;
    ComposeVideo composeVideo;
    int position;

    @Override
    public void bind(VideoComposeItemHolder object) {
        object.bind(composeVideo, rxBus, position);
    }
}
