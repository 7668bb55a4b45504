package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

/**
 * Unlike the other bases, this one defines no bind, so rxBus is never passed to the header holder
 * here.
 */
public class VideoDetailsRecoHeaderModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder {
    RxBus rxBus;

    @Override
    protected int d() {
        return R.layout.vh_video_details_reco_header;
    }

    @Override
    protected com.airbnb.epoxy.EpoxyHolder l() {
        return createHolder();
    }

    protected VideoDetailsRecoHeaderHolder createHolder() {
        return new VideoDetailsRecoHeaderHolder();
    }
}
