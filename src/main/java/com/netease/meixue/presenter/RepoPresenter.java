/*
 * Loads pages of repo summaries through repoCache, and also sends favorite and share requests
 * whose outcome goes to the view. After each page, the ids of its last and second-to-last items
 * are stored in repoCache's userId and targetUrl fields as cursors for the next call. The loading
 * flag blocks a new page request until the current one delivers a page or fails. setup chooses the
 * request type before loading, and detach cancels all four injected requests.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.ItemRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.model.RepoSummaryPagination;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.view.RepoSummaryView;

import javax.inject.Inject;

public class RepoPresenter {
    @Inject
    MediaQueryRequest repoCache;
    @Inject
    ItemRequest favoriteRepo;
    @Inject
    ReplyPageFetch syncRepo;
    @Inject
    DetailRequest shareRepo;
    /**
     * Set by loadRepos and cleared in onReposLoaded and onError; while it is true, loadRepos calls
     * are ignored.
     */
    private boolean loading = false;
    private RepoSummaryView view;

    @Inject
    RepoPresenter() {
    }

    public void attachView(RepoSummaryView view) {
        this.view = view;
    }

    public void detach() {
        repoCache.unsubscribe();
        favoriteRepo.unsubscribe();
        syncRepo.unsubscribe();
        shareRepo.unsubscribe();
    }

    public void setup(boolean isByRecommend) {
        // Type 3 when loading by recommendation, otherwise 2.
        repoCache.setType(isByRecommend ? 3 : 2);
    }


    public void loadRepos(boolean refresh) {
        if (!loading) {
            loading = true;

            // Refresh resets the cursor to "0" and the page size to 10; without refresh, the
            // cursors stored from the last page are reused.
            if (refresh) {
                repoCache.setUserId("0");
                repoCache.setPageSize(10);
            }

            repoCache.subscribe(new RepoPageSubscriber());
        }
    }

    public void favoriteRepo(String repoId) {
        favoriteRepo.setItemId(repoId);
        // The emitted value is cast to String and shown as a warning message.
        favoriteRepo.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                showWarning((String) o);
            }

            public void showWarning(String message) {
                view.showWarning(message);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    public void onRepoRemoved(String repoId) {
        // When the current cursor item is removed, fall back to the item before it
        if (repoCache.getUserId() != null && repoCache.getUserId().equals(repoId)) {
            repoCache.setUserId(repoCache.getTargetUrl());
            repoCache.setTargetUrl(null);
        }
    }

    public void shareRepo(final String id) {
        shareRepo.setDetailId(id);
        shareRepo.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onShareInfoLoaded((ShareInfo) o);
            }

            public void onShareInfoLoaded(ShareInfo info) {
                view.showError(id);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    private class RepoPageSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object o) {
            onReposLoaded((RepoSummaryPagination) o);
        }

        public void onReposLoaded(RepoSummaryPagination repos) {
            // The flag is cleared before the view is updated, so the view can start the next load
            // from inside showRepoSummaries.
            loading = false;
            String userId;
            String targetUrl = null;
            // Remember the last and second-to-last ids as paging cursors
            if (repos.list != null) {
                // An empty list and a null list both leave a null cursor, and targetUrl stays null
                // unless the page has at least two items.
                userId = repos.list.size() > 0 ? repos.list.get(repos.list.size() - 1).getId() : null;

                if (repos.list.size() > 1) {
                    targetUrl = repos.list.get(repos.list.size() - 2).getId();
                }
            } else {
                userId = null;
            }
            repoCache.setUserId(userId);
            repoCache.setTargetUrl(targetUrl);
            view.showRepoSummaries(repos);
        }

        @Override
        public void onError(Throwable e) {
            loading = false;

            // On failure the view also turns off its loading state, since no page will arrive.
            view.setLoading(false);
            view.showError(e);
        }
    }
}
