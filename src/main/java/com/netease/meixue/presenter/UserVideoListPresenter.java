/*
 * Loads a user's videos 15 at a time, using the id of the last held video as the cursor, or "0"
 * when none are held. Each page's list is appended to videos, and the whole list with hasNext goes
 * to the attached UserVideoListFragment. Nothing clears the list, so it only grows; release
 * unsubscribes the request.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.video.MultiQueryUseCase;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.view.fragment.UserVideoListFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class UserVideoListPresenter{

    @Inject
    MultiQueryUseCase videoRepository;

    private UserVideoListFragment view;
    private List<VideoSimple> videos = new LinkedList<>();
    private boolean hasNext = true;

    @Inject
    public UserVideoListPresenter(){

    }

    public void loadMore() {
        // If the last held video's id is "42", the next query starts at "42"; with no videos held
        // it starts at "0".
        String start = videos.size() == 0 ? "0" : videos.get(videos.size() - 1).id;
        videoRepository.setPagingQuery(1, start, 15);
        videoRepository.subscribe(new VideoPageCallback(view, this));
    }

    public void attachView(UserVideoListFragment view) {
        this.view = view;
    }

    public void resume() {

    }

    public void pause() {

    }

    public void release() {
        videoRepository.unsubscribe();
    }


    /**
     * Static, so it keeps the view and presenter captured when loadMore ran instead of reading the
     * presenter's current view.
     */
    static class VideoPageCallback extends LoggingSubscriber<PaginationVideoSimple> {

        private UserVideoListFragment view;
        private UserVideoListPresenter presenter;

        public VideoPageCallback(UserVideoListFragment view, UserVideoListPresenter presenter) {
            this.view = view;
            this.presenter = presenter;
        }

        @Override
        public void onNext(PaginationVideoSimple paginationVideoSimple) {
            onVideosLoaded(paginationVideoSimple);
        }

        public void onVideosLoaded(PaginationVideoSimple videos) {
            // videos.list must be non-null here; the page is appended to the held list rather than
            // replacing it.
            presenter.videos.addAll(videos.list);
            presenter.hasNext = videos.hasNext;
            view.showVideos(presenter.videos, presenter.hasNext);
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }
    }
}
