/*
 * Runs paged repo searches of 10 items from a caller-given offset and sends each page, or a
 * failure message and the error, to the view. Each request cancels the running one first, so only
 * the latest search reaches the view.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.search.SearchRangeUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoSearchSummary;
import com.netease.meixue.view.RepoSearchView;

import javax.inject.Inject;

public class RepoSearchPresenter {
    private final String TAG = RepoSearchPresenter.class.getSimpleName();
    private final SearchRangeUseCase repoSearchRepo;

    private RepoSearchView view;

    @Inject
    public RepoSearchPresenter(SearchRangeUseCase repoSearchUseCase) {
        this.repoSearchRepo = repoSearchUseCase;
    }

    public void unsubscribe() {
        repoSearchRepo.unsubscribe();
    }

    /**
     * Shorthand for searchFrom(query, 0); no offset is stored here, so the caller passes the next
     * offset to searchFrom for later pages.
     */
    public void search(String query) {
        if (!TextUtils.isEmpty(query)) {
            searchFrom(query, 0);
        }
    }

    public void searchFrom(String query, long from) {
        if (!TextUtils.isEmpty(query)) {
            repoSearchRepo.unsubscribe();
            repoSearchRepo.setParams(query, from, 10L);
            repoSearchRepo.subscribe(new RepoSearchSubscriber());
        }
    }

    public void setView(RepoSearchView view) {
        this.view = view;
    }

    private class RepoSearchSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onReposLoaded((Pagination<RepoSearchSummary>) o);
        }

        public void onReposLoaded(Pagination<RepoSearchSummary> repos) {
            view.showRepoSearchResults(repos);
        }

        @Override
        public void onError(Throwable e) {
            // On failure the view gets a failure string resource and the throwable.
            view.showResultCount(R.string.error_search_repo_fail);
            view.showSearchError(e);
        }
    }
}
