/*
 * Shows a list of videos with duplicates removed and stable ids across calls, followed by a
 * loading row when more videos exist. idPositions remembers an id for every video id ever shown,
 * so a video keeps its row id between refreshes and diffing can match the row.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.epoxy.CollectListVideoModel;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.utils.RxBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoListController2 extends EpoxyAdapter {
    private EndlessScrollController pagingCallback;
    private RxBus clickHandler;
    private Map<String, Integer> idPositions = new HashMap<>();

    public VideoListController2(EndlessScrollController pagingCallback, RxBus clickHandler) {
        enableDiffing();
        this.pagingCallback = pagingCallback;
        this.clickHandler = clickHandler;
    }

    public void setVideos(List<VideoSimple> videos, boolean hasMore){
        models.clear();
        pagingCallback.removeLoadingModel(models);

        Set<String> seenIds = new HashSet<>();
        for(VideoSimple video : videos){
            // Set.add returns false for an id already seen in this batch, so later duplicates are
            // skipped.
            if(!seenIds.add(video.id)){
                continue;
            }

            // stable model id per video id
            Integer id = idPositions.get(video.id);
            if(id == null){
                // New ids are the current size of the map, so they run 0, 1, 2 in first-seen
                // order. Entries are never removed, so no id is reused.
                id = idPositions.size();
                idPositions.put(video.id, id);
            }

            // The first new video gets id 30000, the next 30001, and so on. Rank comes from
            // indexOf; a repeated video is skipped above, so each id appears once.
            models.add(new CollectListVideoModel().id(id + 30000).setRxBus(clickHandler).setPosition(videos.indexOf(video) + 1).setVideo(video).setVideoId(video.id));
        }

        // pagingCallback must be non-null, because it is used on every call to remove the loading
        // row and, when more videos exist, to add it back.
        if(hasMore){
            pagingCallback.appendLoadingModel(models);
        }
        notifyModelsChanged();
    }
}
