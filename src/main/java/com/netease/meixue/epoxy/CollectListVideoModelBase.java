package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.utils.RxBus;

/**
 * videoId is never passed to the holder. In the code here it serves only the subclass's equality
 * and hash.
 */
public class CollectListVideoModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<CollectListVideoHolder> {

    RxBus rxBus;
    VideoSimple video;
    int position;
    String videoId;

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_collect_list_video;
    }

    @Override
    protected CollectListVideoHolder createNewHolder() {
        return createHolder();
    }

    protected CollectListVideoHolder createHolder() {
        return new CollectListVideoHolder();
    }

    @Override
    public void bind(CollectListVideoHolder holder) {
        holder.bindVideo(video, rxBus, position);
    }
}
