/*
 * Rebuilds a user's video list on each setVideos call. It adds one row per video, with an id of
 * 30000 plus its index and a non-clickable author, adds the loading row only when more pages
 * exist, and lets diffing compute the change.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.UserVideoModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class VideoListController extends EpoxyAdapter {

    private EndlessScrollController callback;
    private RxBus rxBus;

    public VideoListController(EndlessScrollController callback, RxBus rxBus) {
        enableDiffing();
        this.callback = callback;
        this.rxBus = rxBus;
    }

    public void setVideos(List<VideoSimple> datas, boolean hasNext) {
        models.clear();
        // Runs on the cleared list before any row is added. The loading row comes back only when
        // hasNext is true.
        callback.removeLoadingModel(models);
        for (VideoSimple video : datas) {
            // indexOf gives the position used for both the id and setPosition. Example: three
            // distinct videos get positions 0, 1 and 2 and ids 30000, 30001 and 30002.
            int index = datas.indexOf(video);
            models.add(new UserVideoModel().id(index + 30000)
                    .setRxBus(rxBus).setPosition(index).setAuthorClickable(false).setVideo(video));
        }
        if (hasNext) {
            callback.appendLoadingModel(models);
        }

        notifyModelsChanged();
    }
}
