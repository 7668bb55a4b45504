/*
 * Base Epoxy model for one recommendations row. It inflates the recommend layout, creates a new
 * VideoDetailsRecoHolder, and on bind passes rxBus, videoL, videoR and position to the holder in
 * that order.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;

public class VideoDetailsRecoModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoDetailsRecoHolder> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_video_details_recommend;
    }

    protected VideoDetailsRecoHolder createNewHolder() {
        return new VideoDetailsRecoHolder();
    }

    RxBus rxBus;
    VideoSimple videoL;
    int position;
    VideoSimple videoR;

    @SuppressWarnings("unchecked")
    public void bind(VideoDetailsRecoHolder object) {
        object.bind(rxBus, videoL, videoR, position);

    }
}
