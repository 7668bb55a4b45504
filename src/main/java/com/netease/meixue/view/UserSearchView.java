/*
 * View contract for paged user search results, a search error, the result count and the page
 * count.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.model.UserSummary;

public interface UserSearchView extends BaseView {
    void showUserResults(SearchPagination<UserSummary> userResults);

    void showSearchError(Throwable e);

    void showResultCount(int resultCount);

    void showPageCount(int pageCount);
}
