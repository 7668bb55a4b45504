/*
 * Loads a makeup item's videos page by page through the injected TimelineFetch and reports each
 * result to an attached MakeupVideoView, keeping a running offset and sort type between calls.
 * attach must run before any load or share, because every callback reports through the stored
 * view. loadCardPage picks one of two request objects by its refresh flag and answers through
 * PageCallback. share opens a share dialog and forwards its dismissal to the view. release
 * unsubscribes all three requests and releases the share manager.
 */
package com.netease.meixue.makeup;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.user.TimelineFetch;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.makeup.MakeupVideos;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.view.toast.ToastManager;

import java.util.List;

import javax.inject.Inject;

public class MakeupVideoPresenter {
    private MakeupVideoView view;
    private String makeupId;

    @Inject
    TimelineFetch injectedRepository;
    @Inject
    PagedCursorRequest videoRepository;
    @Inject
    IntStringRequest cardRepository;
    @Inject
    ShareManager shareHelper;

    /**
     * Starts at 1 and is compared in setSortType, so only a real change triggers a reload.
     */
    private int sortType = 1;
    private long offset = 0;

    @Inject
    public MakeupVideoPresenter() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void release() {
        injectedRepository.unsubscribe();
        shareHelper.release();
        videoRepository.unsubscribe();
        cardRepository.unsubscribe();
    }

    public void attach(MakeupVideoView view, String makeupId) {
        this.view = view;
        this.makeupId = makeupId;
    }

    public void setSortType(int sortType) {
        // The value reaches setPageSize before the comparison, so it is passed on even when it
        // equals the current sort type and no reload follows.
        injectedRepository.setPageSize(sortType);
        if (this.sortType != sortType) {
            this.sortType = sortType;
            // Example: switching from 1 to 2 resets the offset to 0, and the result replaces the
            // list through onVideosLoaded.
            loadVideos(true);
        }
    }

    /**
     * The caller's callback is added as an extra channel and typeId becomes the page name. The
     * dialog is shown before the dismiss listener is set.
     */
    public void share(ShareInfoMap shareInfoMap, Context context, String typeId, FragmentManager fragmentManager,
            ShareResultCallback callback) {
        ShareData shareData = new ShareBuilder(context).setShareInfoMap(shareInfoMap)
                .addExtraChannels(new ShareResultCallback[]{callback})
                .setPageName(typeId)
                .setReferer("视频列表分享的event id")
                .build();
        shareHelper.show(shareData, fragmentManager, true);
        // The view is told of every dismissal of the share dialog through onShareDismissed.
        shareHelper.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                view.onShareDismissed();
            }
        });

    }


    public void loadVideos(final boolean refresh) {
        // A refresh restarts at offset 0. Otherwise the offset left by earlier results is used, so
        // a second load sent before the first result arrives asks for the same offset again.
        if (refresh) {
            offset = 0;
        }
        injectedRepository.setQueryParams(makeupId, 10, offset);
        injectedRepository.setPageSize(sortType);
        injectedRepository.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                handleVideos((MakeupVideos) o);
            }

            public void handleVideos(MakeupVideos videos) {
                // A null result goes to onError with an empty Throwable, so the view sees a
                // failure and the offset is left unchanged.
                if (videos == null) {
                    onError(new Throwable());
                    return;
                }
                // The next page starts after the videos received so far
                offset += videos.list == null ? 0 : videos.list.size();
                // Only a refresh hands bloggers to the view; appended pages carry just the videos
                // and hasNext.
                if (refresh) {
                    MakeupVideoPresenter.this.view.onVideosLoaded(videos.list, videos.bloggers, videos.hasNext);
                } else {
                    MakeupVideoPresenter.this.view.onVideosAppended(videos.list, videos.hasNext);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onError(e);
                e.printStackTrace();
            }
        });
    }

    /**
     * A refresh goes through videoRepository via update(1, typeId) and later pages go through
     * cardRepository via setTypeAndLabel(1, typeId). pageNum is not sent to either request; it is
     * only echoed back to the view.
     */
    public void loadCardPage(String typeId, boolean refresh, int pageNum) {
        if (refresh) {
            videoRepository.update(1, typeId);
            videoRepository.subscribe(new PageCallback(typeId, refresh, pageNum));
        } else {
            cardRepository.setTypeAndLabel(1, typeId);
            cardRepository.subscribe(new PageCallback(typeId, refresh, pageNum));
        }
    }

    public boolean isSharing() {
        // False when no share manager was injected or when no dialog is showing.
        return shareHelper != null && shareHelper.isDialogShowing();
    }

    /**
     * Ignores the received object and echoes the request's typeId, refresh flag and page number to
     * the view. A failure shows its message as a toast and does not reach the view.
     */
    private class PageCallback extends LoggingSubscriber {
        private String typeId;
        private boolean refresh;
        private int pageNum;

        PageCallback(String typeId, boolean refresh, int pageNum) {
            this.typeId = typeId;
            this.refresh = refresh;
            this.pageNum = pageNum;
        }

        @Override
        public void onNext(Object o) {
            view.onCardPage(typeId, refresh, pageNum);
        }

        @Override
        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    public interface MakeupVideoView {
        void onError(Throwable throwable);

        void onVideosLoaded(List<ComposeVideo> videos, List<User> users, boolean hasNext);

        void onVideosAppended(List<ComposeVideo> videos, boolean hasNext);

        void onShareDismissed();

        void onCardPage(String typeId, boolean refresh, int pageNum);
    }
}
