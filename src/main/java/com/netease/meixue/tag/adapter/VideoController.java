package com.netease.meixue.tag.adapter;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.tag.adapter.holders.TagVideoModel_;

import java.util.List;

import javax.inject.Inject;

public class VideoController extends EpoxyAdapter {

    @Inject
    ActivityNavigator presenter;

    private Object host;

    public VideoController(Object host) {
        // Diffing lets notifyModelsChanged compare models by id and post only the changes.
        enableDiffing();
        this.host = host;
    }

    public void addVideos(List<VideoSimple> videos) {
        if (videos != null && !videos.isEmpty()) {
            for (VideoSimple video : videos) {
                // Ids start at 100000 and follow the model's position, so each model keeps its own
                // id across calls and for equal videos.
                models.add(new TagVideoModel_()
                        .setNavigator(presenter)
                        .setCallerContext(host)
                        .setVideo(video)
                        .idChained(models.size() + 100000));
            }
            notifyModelsChanged();
        }
    }
}
