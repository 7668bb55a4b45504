/*
 * Base Epoxy model for the recommendations header. It inflates the header layout, creates a holder
 * whose bindView is empty, and keeps an rxBus without defining a bind override.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

public class VideoDetailsRecoHeaderModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoDetailsRecoHeaderHolder> {
    RxBus rxBus;

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_video_details_reco_header;
    }

    protected VideoDetailsRecoHeaderHolder createNewHolder() {
        return new VideoDetailsRecoHeaderHolder();
    }
}
