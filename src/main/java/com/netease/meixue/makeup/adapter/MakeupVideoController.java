/*
 * Builds the Epoxy model list for the makeup video feed. A sort header comes first, then one
 * playable model per video, a recommended-blogger row near the top, and a loading row at the end
 * while more pages exist. setVideos starts or rebuilds the list, appendVideos adds a page, and
 * updateBloggers sends a partial update to the blogger row. The header, the video models and the
 * blogger row share the sortListener bus, and the EndlessScrollController adds and removes the
 * loading row.
 */
package com.netease.meixue.makeup.adapter;

import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.autoplay.AutoPlayAdapter;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.VideoPlayModel;
import com.netease.meixue.epoxy.flag.FlagTag;
import com.netease.meixue.epoxy.recommenduser.RecommendUserContainerModel;
import com.netease.meixue.epoxy.recommenduser.RecommendUserContainerModelBase;
import com.netease.meixue.makeup.viewholder.SortViewItemModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class MakeupVideoController extends AutoPlayAdapter {
    private RxBus sortListener;
    private EndlessScrollController pagingController;
    /**
     * Index of the blogger row in models. It stays -1 until one is added.
     */
    private int bloggerPosition = -1;

    public MakeupVideoController(LivePlayerManager livePlayerManager, RecyclerView recyclerView) {
        super(livePlayerManager, recyclerView);
    }

    /**
     * Diffing is enabled, so notifyModelsChanged works out the changes against the previous model
     * list.
     */
    public MakeupVideoController(RxBus sortListener,
            EndlessScrollController pagingController,
            RecyclerView recyclerView,
            LivePlayerManager livePlayerManager) {
        this(livePlayerManager, recyclerView);
        enableDiffing();

        this.sortListener = sortListener;
        this.pagingController = pagingController;
    }

    public void setVideos(boolean refresh, List<ComposeVideo> videos, List<User> bloggers, boolean hasNext) {
        if (refresh) {
            // A refresh drops every model, including the blogger row and the loading row, before
            // rebuilding.
            models.clear();
        }

        // The header is added only when position 0 does not already hold one, so a call without
        // refresh keeps a single header.
        if (models.isEmpty() || !(models.get(0) instanceof SortViewItemModel)) {
            models.add(new SortViewItemModel().id("ID_SORT").withSortListener(sortListener));
        }
        addVideoModels(videos);

        // The blogger row is shown only with at least three bloggers, at most at position 5
        if (bloggers != null && bloggers.size() >= 3) {
            int padding = DeviceUtils.dpToPx(AndroidApplication.me, 10.0F);
            // Example: a header plus 3 videos gives size 4, so the row goes at index 4, at the
            // end. With 10 videos it goes at 5, after the header and the first four videos. The
            // index is kept for updateBloggers.
            bloggerPosition = Math.min(models.size(), 5);
            models.add(bloggerPosition, new RecommendUserContainerModel().setStringId("ID_BLOG").setBus(sortListener)
                    .setTitleRes(R.string.make_up_bloggers_title).setUsers(bloggers).setCanClosed(false)
                    .setShowMoreButton(true).setPaddingBottom(padding).setPaddingTop(padding));
        }

        if (hasNext) {
            pagingController.appendLoadingModel(models);
        } else {
            pagingController.removeLoadingModel(models);
        }

        notifyModelsChanged();
    }

    public void appendVideos(List<ComposeVideo> videos, boolean hasNext) {
        // The loading row is taken out first, so the new videos follow the earlier ones and not
        // the loading row.
        pagingController.removeLoadingModel(models);
        addVideoModels(videos);

        if (hasNext) {
            pagingController.appendLoadingModel(models);
        } else {
            pagingController.removeLoadingModel(models);
        }

        notifyModelsChanged();
    }

    private void addVideoModels(List<ComposeVideo> videos) {
        if (videos == null || videos.isEmpty()) {
            return;
        }

        // setPosition gets the index within this batch, so each appended page numbers its videos
        // from 0 again.
        for (int i = 0; i < videos.size(); i++) {
            ComposeVideo video = videos.get(i);
            models.add(new VideoPlayModel().id(video.id).setPlayerManager(controller).setRxBus(sortListener)
                    .setPosition(i).setVideo(video));
        }
    }

    /**
     * Sends a FlagTag carrying the click flag and userId only while bloggerPosition still points
     * at a RecommendUserContainerModelBase. If no row was added or the models moved, nothing
     * happens.
     */
    public void updateBloggers(boolean click, String userId) {
        if (bloggerPosition >= 0 && bloggerPosition < models.size()) {
            EpoxyModel model = models.get(bloggerPosition);
            if (model instanceof RecommendUserContainerModelBase) {
                notifyModelChanged(model, new FlagTag(click, userId));
            }
        }
    }
}
