package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.utils.RxBus;

/**
 * Row for a ComposeVideo shown with layout vh_video_compose_item. The holder gets composeVideo,
 * rxBus and position in that order.
 */
public class VideoComposeItemModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder {
    @Override protected int getDefaultLayout() {
        return R.layout.vh_video_compose_item;
    }

    /**
     * Both a overloads cast to VideoComposeItemHolder, so any other holder type throws
     * ClassCastException.
     */
    @Override public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bind((VideoComposeItemHolder) holder);
    }

    @Override public void bind(Object object) {
        bind((VideoComposeItemHolder) object);
    }

    @Override protected com.airbnb.epoxy.EpoxyHolder createNewHolder() {
        return createHolder();
    }

    protected VideoComposeItemHolder createHolder() {
        return new VideoComposeItemHolder();
    }

    RxBus rxBus;
    ComposeVideo composeVideo;
    int position;

    @SuppressWarnings("unchecked")
    public void bind(VideoComposeItemHolder object) {
        object.bind(composeVideo, rxBus, position);
    }
}
