/*
 * Keeps an in-memory list of the user's collected videos, loads it in pages of fifteen keyed by
 * the account's user id, and removes single entries. After each change it redraws a
 * MyCollectionVideoFragment. The paging cursor is the id of the last video held. markRefresh arms
 * a one-shot reset: the next loadVideos starts from "0", and the next page replaces the list
 * instead of extending it. A removal updates the local list and view only after the removal
 * request's callback returns an id.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.rx.video.MultiQueryUseCase;
import com.netease.meixue.view.fragment.MyCollectionVideoFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MyCollectionVideoPresenter {

    private MyCollectionVideoFragment view;

    @Inject
    AccountManager userSession;

    @Inject
    MultiQueryUseCase videoRepository;

    @Inject
    ReplyPageFetch favorRepository;

    /**
     * When loadingMore is true, the next page replaces the list instead of being appended; it is
     * cleared when any page or error arrives. hasNext starts true and afterwards mirrors the flag
     * of the latest page.
     */
    private boolean loadingMore = false;
    private List<VideoSimple> videos = new LinkedList<VideoSimple>();
    private boolean hasNext = true;

    @Inject
    MyCollectionVideoPresenter() {

    }

    public void attachView(MyCollectionVideoFragment view) {
        this.view = view;
    }

    public void markRefresh() {
        loadingMore = true;
    }

    @SuppressWarnings("unchecked")
    public void loadVideos() {
        String lastId = "0";
        // Example: while holding videos whose last id is "v9", with no refresh pending, the query
        // is (2, "v9", 15). After markRefresh, or with an empty list, it is (2, "0", 15).
        if (videos.size() != 0 && !loadingMore) {
            lastId = videos.get(videos.size() - 1).id;
        }

        videoRepository.setPagingQuery(2, lastId, 15);
        // The keyword is read from the account on every call, so the user id at load time is the
        // one sent.
        videoRepository.setKeyword(userSession.getUserId());
        videoRepository.subscribe(new VideoListCallback());
    }

    public void removeVideo(String keyword) {
        // Uses a fixed second argument of 20. On success the returned id goes through
        // onVideoRemoved; on failure a toast shows the error message.
        favorRepository.setTargetAndPage(keyword, 20);
        favorRepository.subscribe(new VideoRemoveCallback());
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        videoRepository.unsubscribe();
        favorRepository.unsubscribe();
    }

    /**
     * Scans from the end and removes only the first match it finds. The view is redrawn with the
     * current list and hasNext even when no id matches.
     */
    public void onVideoRemoved(String id) {
        for (int i = videos.size() - 1; i >= 0; i--) {
            VideoSimple item = videos.get(i);
            if (item != null && item.id != null && item.id.equals(id)) {
                videos.remove(i);
                break;
            }
        }
        view.refreshActivityState();
        view.showVideos(videos, hasNext);
    }

    class VideoListCallback extends LoggingSubscriber<PaginationVideoSimple> {
        @Override
        public void onNext(PaginationVideoSimple paginationVideoSimple) {
            showVideos(paginationVideoSimple);
        }

        public void showVideos(PaginationVideoSimple paginationVideoSimple) {
            // The list is cleared only here, when the page arrives, so a failed refresh keeps the
            // old videos on screen.
            if (loadingMore) {
                videos.clear();
            }
            loadingMore = false;
            videos.addAll(paginationVideoSimple.list);

            hasNext = paginationVideoSimple.hasNext;
            view.showVideos(videos, hasNext);
        }

        @Override
        public void onError(Throwable e) {
            loadingMore = false;
            view.showError(e);
        }
    }

    class VideoRemoveCallback extends LoggingSubscriber<String> {
        @Override
        public void onNext(String id) {
            removeFromView(id);
        }

        public void removeFromView(String id) {
            onVideoRemoved(id);
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }
}
