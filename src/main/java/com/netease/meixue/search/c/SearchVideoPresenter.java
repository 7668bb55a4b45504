/*
 * Searches videos by keyword through SearchService, starting from a given skip offset with a fixed
 * third argument of 20, and passes each page or error to the attached View2. A new request cancels
 * the one in flight. Work runs on the io scheduler and results arrive on the Android main thread.
 * search and refresh both start at offset 0, and searchPage takes the offset for later pages.
 */
package com.netease.meixue.search.c;

import android.text.TextUtils;

import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.rx.LoggingSubscriber;

import rx.Subscription;

import javax.inject.Inject;

public class SearchVideoPresenter {

    private final SearchService repository;
    Subscription subscription;
    /**
     * May be null; the subscriber checks it before each call, so results or errors that arrive
     * with no view are dropped.
     */
    private SearchVideoPresenter.View2 view;

    @Inject
    public SearchVideoPresenter(SearchService searchService) {
        repository = searchService;
    }

    public void setView(View2 view) {
        this.view = view;
    }

    /**
     * The reference is kept after unsubscribe(), so calling this again calls unsubscribe() again on the same
     * subscription.
     */
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void search(String keyword) {
        // TextUtils.isEmpty is true for both null and "", so an empty keyword starts no request
        // and leaves any running request untouched.
        if (!TextUtils.isEmpty(keyword)) {
            searchPage(keyword, 0L);
        }
    }

    public void searchPage(String keyword, long skip) {
        if (!TextUtils.isEmpty(keyword)) {
            // Example: searchPage("lipstick", 40) cancels the current request, then asks
            // SearchService for skip 40 with the fixed 20.
            unsubscribe();
            subscription = repository.searchVideos(keyword, skip, 20L)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new VideoSubscriber());
        }

    }

    public void refresh(String keyword) {
        search(keyword);
    }

    public interface View2 {
        void showVideos(Pagination<VideoSimpleEntity> videos);

        void showError(Throwable throwable);
    }

    /**
     * onCompleted is not overridden, so it keeps LoggingSubscriber's behaviour; only onError and
     * onNext forward to the view.
     */
    private class VideoSubscriber extends LoggingSubscriber<Pagination<VideoSimpleEntity>> {
        @Override
        public void onError(Throwable throwable) {
            if (view != null) {
                view.showError(throwable);
            }
        }

        @Override
        public void onNext(Pagination<VideoSimpleEntity> ps) {
            onVideosLoaded(ps);
        }

        public void onVideosLoaded(Pagination<VideoSimpleEntity> videos) {
            if (view != null) {
                view.showVideos(videos);
            }
        }
    }
}
