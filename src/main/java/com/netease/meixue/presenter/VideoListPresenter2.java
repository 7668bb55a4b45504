/*
 * Both loads cancel their own earlier request before subscribing again, so only the latest request
 * of each kind can reach the view, and the two kinds run independently of each other. All
 * callbacks check the view, which detach clears, so results arriving after detach are dropped.
 * Errors from either request go to the same error method of the view.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.ComposeVideoData;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.query.CountRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.video.CountQueryUseCase;
import com.netease.meixue.view.ComposeVideoView;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of a tag's video list: loads the recommended video tags (when no tag is given) and
 * pages the videos of a tag from an offset.
 */
public class VideoListPresenter2 {

    static final int PAGE_SIZE = 20;
    static final int TAG_COUNT = 10;

    @Inject
    CountQueryUseCase videosUseCase;

    @Inject
    CountRequest tagsRequest;

    private ComposeVideoView view;

    @Inject
    public VideoListPresenter2() {
    }

    public void attachView(ComposeVideoView view) {
        this.view = view;
    }

    public void loadTags() {
        tagsRequest.unsubscribe();
        // Asks for at most TAG_COUNT, so 10, tags per load.
        tagsRequest.setCount(TAG_COUNT);
        tagsRequest.subscribe(new LoggingSubscriber<List<Tag>>() {
            @Override
            public void onNext(List<Tag> tags) {
                if (view != null) {
                    view.showVideoTags(tags);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showError2(e);
                }
            }
        });
    }

    /**
     * offset is the number of videos already shown; 0 loads the first page.
     */
    public void loadVideos(String tagId, int offset) {
        videosUseCase.unsubscribe();
        // Example: offset 20 with PAGE_SIZE 20 asks for videos 20 to 39 of the tag.
        videosUseCase.setCountQuery(tagId, offset, PAGE_SIZE);
        videosUseCase.subscribe(new LoggingSubscriber<Pagination<ComposeVideoData>>() {
            @Override
            public void onNext(Pagination<ComposeVideoData> page) {
                if (view != null) {
                    // The whole page, including a null one, is passed to the view as it arrives.
                    view.showVideos(page);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showError2(e);
                }
            }
        });
    }

    public void detach() {
        // Both requests are cancelled before the view is dropped, so no callback of this presenter
        // can run afterwards.
        videosUseCase.unsubscribe();
        tagsRequest.unsubscribe();
        view = null;
    }
}
