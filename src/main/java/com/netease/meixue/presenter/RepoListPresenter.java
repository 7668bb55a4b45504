/*
 * Loads repos page by page using a cursor. loadRepos sends key, type, the cursor and a page size
 * of 20 to CachedPageRequest. RepoLoadCallback merges each page into the shared repos list, moves
 * lastId to the last repo's id and passes the whole list to the view. attachView must come before
 * loadRepos.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.product.CachedPageRequest;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RepoListPresenter {
    @Inject
    CachedPageRequest repository;

    private RepoListView listener;
    private String lastId = "0";
    private List<RepoSimple> repos = new LinkedList<>();

    @Inject
    public RepoListPresenter() {

    }

    public void attachView(RepoListView listener) {
        this.listener = listener;
    }

    /**
     * A refresh sends cursor "0", and the list is cleared only when its result arrives. Otherwise
     * the page after lastId is requested and appended. No earlier request is unsubscribed here.
     */
    public void loadRepos(String key, String type, boolean refresh) {
        repository.setParams(key, type, refresh ? "0" : lastId, 20);
        repository.subscribe(new RepoLoadCallback(refresh));
    }

    public void refresh() {
        repository.unsubscribe();
    }

    private class RepoLoadCallback extends LoggingSubscriber {
        private boolean refreshFlag;

        @Override
        public void onNext(Object obj) {
            handleRepos((Pagination<RepoSimple>) obj);
        }

        public RepoLoadCallback (boolean refresh) {
            refreshFlag = refresh;
        }

        public void handleRepos(Pagination<RepoSimple> result) {
            if (refreshFlag) {
                repos.clear();
            }

            // A null page list adds nothing. If the accumulated list ends up empty, the cursor
            // goes back to "0". For example, a refresh returning 20 repos makes lastId the id of
            // the 20th repo.
            repos.addAll(result.list != null ? result.list : new LinkedList<RepoSimple>());
            if (repos.size() != 0) {
                lastId = repos.get(repos.size() - 1).id;
            } else {
                lastId = "0";
            }

            listener.showRepos(repos, result.hasNext);
        }

        @Override
        public void onError(Throwable e) {
            listener.onError(e);
        }
    }

    public interface RepoListView {
        void showRepos(List<RepoSimple> videos, boolean hasNext);

        void onError(Throwable e);
    }
}
