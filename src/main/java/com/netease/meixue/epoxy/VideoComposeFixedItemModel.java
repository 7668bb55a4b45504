/*
 * Epoxy model without the GeneratedModel hooks that builds a VideoComposeFixedItemHolder from
 * vh_video_compose_fixed_item. It binds the fixed compose video, bus, position and the isAllType
 * and isPreviousFixed flags to the holder. Its fields are package-private and this class has no
 * setters for them.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ComposeVideoFixed;
import com.netease.meixue.utils.RxBus;

/**
 * Model for {@link VideoComposeFixedItemHolder} view
 */
public class VideoComposeFixedItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoComposeFixedItemHolder> {

    ComposeVideoFixed composeVideoFixed;

    RxBus rxBus;

    int position;

    boolean showTitle;

    boolean showDivider;
    boolean isAllType;
    boolean isPreviousFixed;

    protected VideoComposeFixedItemHolder createNewHolder() {
        return new VideoComposeFixedItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_video_compose_fixed_item;
    }

    @Override
    public void bind(VideoComposeFixedItemHolder holder) {
        holder.bind(composeVideoFixed, rxBus, position, isAllType, isPreviousFixed);
    }
}
