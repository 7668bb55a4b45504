/*
 * Loads a paged list of repo summaries through the injected MediaQueryRequest, maps them to
 * contents and hands them to the view. A refresh (resetOffset) puts the request back to cursor "0"
 * with page size 10 before subscribing. A plain load continues from whatever cursor values the
 * previous page left on the request. Each page's ContentSubscriber stores the ids of the page's
 * last two items on the request, appends the mapped items to the inherited contents list and
 * reports to the view. refresh unsubscribes the request after the base class's own refresh.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.model.RepoSummaryPagination;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;

import java.util.List;

import javax.inject.Inject;

public class ContentListPresenter extends ResourceContentPresenter<ResourceContentPresenter.ResourceContentView> {

    @Inject MediaQueryRequest repository;
    @Inject ResourceContentEntityDataMapper mapper;

    private String repoId;

    @Inject
    public ContentListPresenter() {
    }

    @Override
    public void resetOffset() {
        super.resetOffset();
        loadContent(true);
    }

    @Override
    public void load() {
        loadContent(false);
    }

    /**
     * Carries whether this page came from a refresh, so the result can clear earlier contents
     * first and both success and error reach the view with the same flag.
     */
    private class ContentSubscriber extends LoggingSubscriber<RepoSummaryPagination> {
        private boolean refresh = false;

        public ContentSubscriber(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onNext(RepoSummaryPagination repoSummaryPagination) {
            onContentLoaded(repoSummaryPagination);
        }

        public void onContentLoaded(RepoSummaryPagination pagination) {
            String userId = null;
            String targetId = null;
            int position = 0;

            // On refresh the accumulated list is cleared before this page is appended, and the GIF
            // auto-play flag is re-read from preferences, defaulting to true when the key is
            // unset.
            if (refresh) {
                contents.reset();
                autoLoad = preferences.getBoolean("KEY_IS_GIF_AUTO_PLAY", true);
            }

            // For a page of 5 items, the id at index 4 becomes the user id and the id at index 3
            // the target URL for the next request, and position is 5. With one item only userId is
            // set; with a null list both stay null and position stays 0.
            if (pagination.list != null) {
                if (pagination.list.size() > 0) {
                    userId = pagination.list.get(pagination.list.size() - 1).getId();
                }

                if (pagination.list.size() > 1) {
                    targetId = pagination.list.get(pagination.list.size() - 2).getId();
                }

                position = pagination.list.size();
                List<RepoContent> repoContentList = mapper.transformRepo(pagination.list);
                contents.list.addAll(repoContentList);
            }

            // Both setters run even when the values are null, so a page with no list leaves null
            // cursor values on the request for the next load.
            repository.setUserId(userId);
            repository.setTargetUrl(targetId);

            // Preloading starts at index 0 after a refresh and at the inherited offset otherwise.
            preloadImages(refresh ? 0 : offset);

            contents.total = pagination.total;
            contents.hasNext = pagination.hasNext;

            view.onContentsLoaded(contents, refresh, position, autoLoad);
        }

        @Override
        public void onError(Throwable e) {
            view.onLoadError(refresh, e);
        }
    }

    public void setRepoId(String repoId) {
        this.repoId = repoId;
        repository.setKeyword(repoId);
    }

    public String getRepoId() {
        return repoId;
    }

    /**
     * Refresh resets the request to user id "0" and page size 10; a plain load keeps the values
     * written by the last page's subscriber.
     */
    private void loadContent(boolean refresh) {
        if (refresh) {
            // refresh
            repository.setUserId("0");
            repository.setPageSize(10);
        }

        // Type 2 is set on every load, refresh or not, before subscribing.
        repository.setType(2);
        repository.subscribe(new ContentSubscriber(refresh));
    }

    @Override
    public void refresh() {
        super.refresh();
        repository.unsubscribe();
    }
}
