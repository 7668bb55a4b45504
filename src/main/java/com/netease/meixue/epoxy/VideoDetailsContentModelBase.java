/*
 * Base Epoxy model for the video details content block. It inflates its layout, creates a new
 * VideoDetailsContentHolder, and on bind passes rxBus, videoDetail and isCurrentUserAuthor to the
 * holder; isFollowed is not passed.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoDetail;
import com.netease.meixue.utils.RxBus;

public class VideoDetailsContentModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoDetailsContentHolder> {
    @Override protected int getDefaultLayout() {
        return R.layout.vh_video_details_content;
    }

    @Override protected VideoDetailsContentHolder createNewHolder() {
        return new VideoDetailsContentHolder();
    }

    RxBus rxBus;
    VideoDetail videoDetail;
    boolean isCurrentUserAuthor;
    boolean isFollowed;

    @Override
    public void bind(VideoDetailsContentHolder object) {
        object.bind(rxBus, videoDetail, isCurrentUserAuthor);

    }
}
