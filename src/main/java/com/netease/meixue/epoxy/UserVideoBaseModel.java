/*
 * Holds the video, bus, position and author-clickable flag for a user video row and hands all four
 * to UserVideoHolder.bind on every full bind.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;

/**
 * Base model which holds attributes for {@link UserVideoHolder}
 */
public abstract class UserVideoBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder<UserVideoHolder> {
    RxBus rxBus;

    VideoSimple video;

    int position;

    boolean isAuthorClickable;

    @Override
    public void bind(UserVideoHolder holder) {
        holder.bind(video, rxBus, position, isAuthorClickable);
    }

}
