/*
 * Rebuilds a video list in the discovery layout on each setSimpleVideos call. Rows get ids of
 * 45000 plus their index, and a loading row is appended when more pages exist, before diffing
 * computes the change.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.VideoItemModel2;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class SimpleVideoListController extends EpoxyAdapter {

    private EndlessScrollController callback;
    private RxBus rxBus;

    public SimpleVideoListController(EndlessScrollController callback, RxBus rxBus) {
        enableDiffing();
        this.callback = callback;
        this.rxBus = rxBus;
    }

    public void setSimpleVideos(List<VideoSimple> datas, boolean hasNext) {
        models.clear();
        // Runs on the freshly cleared list before any video row exists. The loading row is added
        // back at the end only when hasNext is true.
        callback.removeLoadingModel(models);
        for (int i = 0; i < datas.size(); i ++) {
            VideoSimple video = datas.get(i);
            models.add(new VideoItemModel2().id(45000 + i).setRxBus(rxBus).setPosition(i)
                    .setUseDiscoveryLayout(true).setVideo(video));
        }
        if (hasNext) {
            callback.appendLoadingModel(models);
        }
        notifyModelsChanged();
    }
}
