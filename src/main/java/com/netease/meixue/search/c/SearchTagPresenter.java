/*
 * Loads tag search results from MeixueApi and hands each non-null result to a Callback. search
 * cancels any request still running before it starts a new one, so only the latest query can reach
 * the callback. The request runs on the io scheduler and delivers on the Android main thread. The
 * callback is never null, because both the constructor and setCallback(null) install a no-op one.
 */
package com.netease.meixue.search.c;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.search.SearchTag;
import com.netease.meixue.data.model.Pagination;

import rx.Subscriber;
import rx.Subscription;

import javax.inject.Inject;

public class SearchTagPresenter {

    private MeixueApi repository;
    Callback callback;
    Subscription subscription;

    @Inject
    public SearchTagPresenter(MeixueApi repository) {
        this.repository = repository;
        callback = new Callback() {
            @Override
            public void onTagsLoaded(Pagination<SearchTag> tags) {

            }
        };
    }

    public void unsubscribe() {
        // Only unsubscribes when isUnsubscribed() reports false; otherwise the reference is kept as it was.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void setCallback(Callback callback) {
        if (callback != null) {
            this.callback = callback;
        } else {
            this.callback = new Callback() {
                @Override
                public void onTagsLoaded(Pagination<SearchTag> tags) {

                }
            };
        }
    }

    public void search(String query) {
        // Cancelling first stops an older, slower query from answering after a newer one.
        unsubscribe();
        // The two numeric arguments are fixed at 0 and 20, so repeated calls differ only in the
        // query.
        subscription = repository.searchTags(query, 0L, 20L)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity<Pagination<SearchTag>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed and the callback is not told, so the caller gets
                        // neither a result nor a failure signal.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResultEntity<Pagination<SearchTag>> paginationResultEntity) {
                        onTagsResult(paginationResultEntity);
                    }

                    public void onTagsResult(ResultEntity<Pagination<SearchTag>> tagsResult) {
                        // A response whose result is null is dropped without calling the callback.
                        if (tagsResult.result != null) {
                            callback.onTagsLoaded(tagsResult.result);
                        }
                    }
                });
    }

    public interface Callback {
        void onTagsLoaded(Pagination<SearchTag> tags);
    }
}
