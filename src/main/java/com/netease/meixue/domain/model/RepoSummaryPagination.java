/*
 * One page of repo summaries, with a total count and a hasNext flag.
 */
package com.netease.meixue.domain.model;

import java.util.List;

public class RepoSummaryPagination {
    public boolean hasNext;

    public List<RepoSummary> list;
    public int total;

    public RepoSummaryPagination() {
    }

    /**
     * Sets only list and hasNext; total stays 0.
     */
    public RepoSummaryPagination(List<RepoSummary> repoSummaryList, boolean hasNext) {
        list = repoSummaryList;
        this.hasNext = hasNext;
    }

}
