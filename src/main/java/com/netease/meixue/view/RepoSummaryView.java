/*
 * View contract for a loading flag, a page of summaries, and error and warning text.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.RepoSummaryPagination;

public interface RepoSummaryView extends BaseView {
    void setLoading(boolean refreshing);

    void showRepoSummaries(RepoSummaryPagination repoSummaries);

    void showError(String error);

    void showWarning(String warning);
}
