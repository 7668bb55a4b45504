/*
 * View contract for a product list screen: a total count, product pages shown or appended, lists
 * of tags, categories, filters and brands, a SKU selector, a banner and an empty state.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.data.model.SkuNoteSelector;

import java.util.List;

public interface ProductListView {

    void showCount(int total);

    void showProducts(Pagination<ProductSummary> products);

    void appendProducts(Pagination<ProductSummary> products);

    void showTags(List<String> tags);

    void showCategories(List<String> categories);

    void showFilters(List<String> filters);

    void showSkuSelector(SkuNoteSelector selector);

    void showBrands(List<String> brands);

    void showEmptyState();

    void showBanner(String banner);
}
