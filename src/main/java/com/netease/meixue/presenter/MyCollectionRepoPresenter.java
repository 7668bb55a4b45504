/*
 * Pages through the user's collected repos and removes single entries, feeding the results to a
 * MyCollectionRepoFragment. The paging state lives on the injected MediaQueryRequest: after each
 * page its userId holds the id of the last item and its targetUrl the id of the item before it, so
 * the next subscribe continues past the end of the list. A loading flag allows only one page
 * request at a time. onRepoRemoved steps the cursor back when the removed entry was the one it
 * pointed at.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.RepoSummaryPagination;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.view.fragment.MyCollectionRepoFragment;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class MyCollectionRepoPresenter {

    private MyCollectionRepoFragment view;

    @Inject
    MediaQueryRequest repoStore;

    @Inject
    ReplyPageFetch favorRepository;

    private boolean loading = false;

    @Inject
    MyCollectionRepoPresenter() {

    }

    public void attachView(MyCollectionRepoFragment view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public void loadRepos(boolean refresh) {
        // Repeat calls are dropped while a page is pending. The flag is cleared in showPage or onError.
        if (!loading) {
            loading = true;

            // A refresh restarts the cursor at "0" with page size 10 and type 1. Without a
            // refresh, the cursor left by the last page is used.
            if (refresh) {
                repoStore.setUserId("0");
                repoStore.setPageSize(10);
                repoStore.setType(1);
            }
            repoStore.subscribe(new RepoPageCallback());
        }
    }

    public void removeRepo(String keyword) {
        // Passes the given string with a fixed second argument of 3. On success the returned id is
        // removed from the view; on failure only a toast is shown.
        favorRepository.setTargetAndPage(keyword, 3);
        favorRepository.subscribe(new RepoRemoveCallback());
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        repoStore.unsubscribe();
        favorRepository.unsubscribe();
    }

    /**
     * Keeps the cursor usable after a delete. Example: if the last page ended with ids "a","b",
     * then userId is "b" and targetUrl is "a"; removing "b" sets userId to "a" and clears
     * targetUrl.
     */
    public void onRepoRemoved(String id) {
        if (repoStore.getUserId() != null && repoStore.getUserId().equals(id)) {
            repoStore.setUserId(repoStore.getTargetUrl());
            repoStore.setTargetUrl(null);
        }
    }

    private class RepoPageCallback extends LoggingSubscriber<RepoSummaryPagination> {
        @Override
        public void onNext(RepoSummaryPagination repoSummaryPagination) {
            showPage(repoSummaryPagination);
        }

        public void showPage(RepoSummaryPagination repoSummaryPagination) {
            loading = false;
            String lastId = null;
            String preId = null;
            // With a single item, lastId is its id and preId stays null. With a null or empty list
            // both stay null, and both are written to repoStore below.
            if (repoSummaryPagination.list != null) {
                if (repoSummaryPagination.list.size() > 0) {
                    lastId = repoSummaryPagination.list.get(repoSummaryPagination.list.size() - 1).getId();
                }

                if (repoSummaryPagination.list.size() > 1) {
                    preId = repoSummaryPagination.list.get(repoSummaryPagination.list.size() - 2).getId();
                }
            }

            repoStore.setUserId(lastId);
            repoStore.setTargetUrl(preId);
            view.showRepos(repoSummaryPagination);
        }

        @Override
        public void onError(Throwable e) {
            loading = false;
            view.showError(e);
        }
    }

    private class RepoRemoveCallback extends LoggingSubscriber<String> {
        @Override
        public void onNext(String id) {
            removeFromView(id);
        }

        public void removeFromView(String id) {
            view.removeRepo(id);
        }

        @Override
        public void onError(Throwable e) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }
}
