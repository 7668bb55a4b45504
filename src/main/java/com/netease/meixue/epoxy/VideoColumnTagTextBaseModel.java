package com.netease.meixue.epoxy;

import com.netease.meixue.data.model.tag.TagInfo;

/**
 * Base model which holds attributes for {@link VideoColumnTagTextHolder}
 */
public abstract class VideoColumnTagTextBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder<VideoColumnTagTextHolder> {

    TagInfo tagInfo;

    @Override
    public void bind(VideoColumnTagTextHolder holder) {
        holder.bindText(tagInfo);
    }
}
