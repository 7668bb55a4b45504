/*
 * Shows a list of videos as VideoPlayModel rows on an auto-play adapter. setVideos replaces all
 * rows, and each video's list index serves as both its model id and its position. While more pages
 * exist, the scroll controller adds a loading row at the end.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;

import com.netease.meixue.autoplay.AutoPlayAdapter;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.VideoPlayModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class ComposeVideoController extends AutoPlayAdapter {

    private RxBus imageLoader;
    private EndlessScrollController listener;

    private LivePlayerManager presenter;

    public ComposeVideoController(RecyclerView recyclerView, LivePlayerManager presenter, RxBus bus, EndlessScrollController l) {
        super(presenter, recyclerView);

        enableDiffing();

        this.presenter = presenter;
        this.imageLoader = bus;
        this.listener = l;
    }

    public void setVideos(List<ComposeVideo> videos, boolean hasNext) {
        models.clear();
        // The list is rebuilt in full, so the loading row comes back below only when hasNext is
        // true; diffing then reduces the rebuild to the rows whose index id or content changed.
        listener.removeLoadingModel(models);

        for (int i = 0; i < videos.size(); i++) {
            ComposeVideo video = videos.get(i);
            models.add(new VideoPlayModel()
                            .id(i)
                            .setPlayerManager(presenter)
                            .setRxBus(imageLoader)
                            .setPosition(i)
                            .setVideo(video)
            );
        }
        if (hasNext) {
            listener.appendLoadingModel(models);
        }

        notifyModelsChanged();
    }

    /**
     * The videos listed, not counting the loading row.
     */
    public int getVideoCount() {
        int count = 0;
        for (Object model : models) {
            if (model instanceof VideoPlayModel) {
                count++;
            }
        }
        return count;
    }
}
