/*
 * Pairs two paged search results, note summaries and repo search summaries, so one object can
 * return both. Each is read and written only through its own getter and setter, and each is null
 * until set, so a search that fills just one leaves the other null.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.RepoSearchSummary;

public class SearchContentResult {
    private Pagination<NoteSummary> mNoteSummaryPagination;
    private Pagination<RepoSearchSummary> mRepoSearchSummaryPagination;

    public Pagination<NoteSummary> getNoteSummaryPagination() {
        return mNoteSummaryPagination;
    }

    public void setNoteSummaryPagination(Pagination<NoteSummary> noteSummaryPagination) {
        mNoteSummaryPagination = noteSummaryPagination;
    }

    public Pagination<RepoSearchSummary> getRepoSearchSummaryPagination() {
        return mRepoSearchSummaryPagination;
    }

    public void setRepoSearchSummaryPagination(Pagination<RepoSearchSummary> repoSearchSummaryPagination) {
        mRepoSearchSummaryPagination = repoSearchSummaryPagination;
    }
}
