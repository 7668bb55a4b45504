/*
 * Loads pages of video entries into a view and opens a share sheet for one of them. loadVideos
 * asks composeRepository for 20 items, starting from the current offset or from 0 on a refresh.
 * LoadVideosSubscriber keeps only the type 20 entries, appends them to the held list and moves
 * offset on by 20 for each reply. The whole held list, not just the new page, is passed to
 * showVideos. destroy unsubscribes the query and releases all players held by shareRepository.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.rx.video.CountQueryUseCase;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.lib.callback.ShareResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ComposeVideoPresenter {

    public interface ComposeVideoView  extends BaseClickPresenter.ClickListener<BaseClickSummary> {
        void showVideos(List<ComposeVideo> videos, boolean refresh, boolean hasNext);
        void showError(Throwable e);
        void onShareDismissed();
    }

    @Inject
    CountQueryUseCase composeRepository;

    @Inject
    ShareManager shareManager;

    private ComposeVideoView view;

    /**
     * Start of the next page. It moves forward by 20 for each reply, whatever the number of items
     * kept.
     */
    private int offset = 0;

    private List<ComposeVideo> videos = new ArrayList<>();

    @Inject
    LivePlayerManager shareRepository;

    @Inject
    public ComposeVideoPresenter() {
        // No-op
    }

    public void attachView(ComposeVideoView view) {
        this.view = view;
    }

    public void loadVideos(boolean refresh) {
        // The first argument is passed as null. A refresh always asks from 0, however far offset
        // has moved.
        composeRepository.setCountQuery(null, refresh ? 0 : offset, 20);
        composeRepository.subscribe(new LoadVideosSubscriber(refresh));
    }

    /**
     * True until some reply has added a video, so it stays true after pages that held no type 20
     * entries.
     */
    public boolean isFirstPage() {
        return videos.size() == 0;
    }

    public void share(ShareInfoMap shareInfoMap, Context context, String pageName, FragmentManager fm, ShareResultCallback callback) {
        ShareBuilder shareBuilder = new ShareBuilder(context);
        ShareData data = shareBuilder.setShareInfoMap(shareInfoMap)
                .setPageName(pageName).addExtraChannels(new ShareResultCallback[]{callback}).setReferer("视频列表分享的event id").build();
        shareManager.show(data, fm);

        // The dismiss listener is set after show. The view must be attached, since
        // onShareDismissed is called without a null check.
        shareManager.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                view.onShareDismissed();
            }
        });
    }

    public void resume() {
        // No-OP
    }

    public void pause() {
        // No-OP
    }

    public void destroy() {
        composeRepository.unsubscribe();
        shareRepository.releaseAll();
    }

    private class LoadVideosSubscriber extends LoggingSubscriber<Pagination<ComposeVideoData>> {

        private boolean refresh;

        public LoadVideosSubscriber(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onNext(Pagination<ComposeVideoData> data) {
            handleVideos(data);
        }

        public void handleVideos(Pagination<ComposeVideoData> data) {
            // The list and offset are reset only when the reply arrives, so the old list stays in
            // place until then.
            if (refresh) {
                videos.clear();
                offset = 0;
            }
            if (data != null && data.list != null) {
                for (ComposeVideoData cvd : data.list) {
                   // type 20 marks a video entry
                   if (cvd.type == 20) {
                       videos.add((ComposeVideo) cvd);
                   }
                }
            }
            // offset moves by 20 for each reply, e.g. 0, 20, 40, even when data is null or fewer
            // entries came back.
            offset = offset + 20;
            // hasNext counts as false when data is null.
            view.showVideos(videos, refresh, data != null && data.hasNext);
        }

        @Override
        public void onError(Throwable e) {
            // Errors leave videos and offset unchanged, so the next non-refresh load asks for the
            // same page again.
            view.showError(e);
        }
    }
}
