/*
 * Contract for listing a brand's products by page: the first page, later pages appended, or an
 * empty state.
 */
package com.netease.meixue.brand.view;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;

public interface BrandProductView {
    void showProducts(Pagination<Product> pagination);

    void showMoreProducts(Pagination<Product> pagination);

    void showEmpty();
}
