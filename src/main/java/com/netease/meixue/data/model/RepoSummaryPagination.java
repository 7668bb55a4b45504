/*
 * Page of repo summaries. The two-argument constructor sets only list and hasNext, leaving total
 * at 0.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class RepoSummaryPagination {

    public boolean hasNext;

    public int total;

    public List<RepoSummary> list;

    public RepoSummaryPagination() {
    }

    public RepoSummaryPagination(List<RepoSummary> list, boolean hasNext) {
        this.list = list;
        this.hasNext = hasNext;
    }
}
