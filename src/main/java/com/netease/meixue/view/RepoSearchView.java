/*
 * Contract for showing a page of search results, a search error and the result count.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoSearchSummary;

public interface RepoSearchView  {
    void showRepoSearchResults(Pagination<RepoSearchSummary> searchResults);

    void showSearchError(Throwable e);

    void showResultCount(int resultCount);
}
