package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.tag.TagInfo;

/**
 * Base model which holds attributes for {@link VideoColumnTagTextHolder}
 */
public abstract class VideoColumnTagTextBaseModel extends com.airbnb.epoxy.p<VideoColumnTagTextHolder> {

    TagInfo tagInfo;

    @Override
    public void a(VideoColumnTagTextHolder holder) {
        holder.bindText(tagInfo);
    }
}
