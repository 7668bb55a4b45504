/*
 * View contract for search results by product and by brand, the latter in model and entity forms,
 * plus a search error and the result count.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.data.model.ProductSummary;

public interface SearchResultView extends BaseView {
    void showProductResults(SearchPagination<ProductSummary> productResults);

    void showBrandResults(SearchPagination<BrandSummary> brandResults);

    void showBrandEntityResults(SearchPagination<BrandSummaryEntity> brandResults);

    void showSearchError(Throwable e);

    void showResultCount(int resultCount);
}
