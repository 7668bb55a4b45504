/*
 * Turns a list of VideoSimple items into Epoxy models, one ProductVideoListModel each, all sharing
 * the RxBus given at construction. setVideos rebuilds the whole model list, reports it to the
 * callback, also reports a reset when asked, and only then calls notifyModelsChanged, which relies
 * on the diffing enabled in the constructor to update just the changed rows.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.data.model.product.VideoSimple;
import com.netease.meixue.epoxy.ModelListCallback;
import com.netease.meixue.epoxy.ProductVideoListModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class VideoListController extends com.airbnb.epoxy.EpoxyAdapter {

    private RxBus viewConfig;
    private ModelListCallback modelListCallback;

    public VideoListController(RxBus viewConfig, ModelListCallback modelListCallback) {
        enableDiffing();
        this.viewConfig = viewConfig;
        this.modelListCallback = modelListCallback;
    }

    public void setVideos(List<VideoSimple> videos, boolean reset) {
        this.models.clear();
        for (VideoSimple l : videos) {
            // Ids and positions are 1-based; indexOf finds the first equal element, so duplicate
            // videos share an id, e.g. [x, y, x] gets 1, 2, 1.
            int index = videos.indexOf(l) + 1;
            com.netease.meixue.epoxy.ProductVideoListModel model =
                    new ProductVideoListModel()
                            .id(index).setRxBus(viewConfig)
                            .setPosition(index);
            model.setVideo(l);

            this.models.add(model);
        }
        modelListCallback.onModelsBuilt(this.models);
        if (reset) {
            modelListCallback.onModelsReset(this.models);
        }
        notifyModelsChanged();
    }

    public int getVideoCount() {
        return this.models.size();
    }
}
