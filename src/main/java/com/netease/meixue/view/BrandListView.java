/*
 * View contract that shows a paged brand list and short toast messages.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Pagination;

public interface BrandListView extends BaseView {
    void showBrands(Pagination<Brand> brands);
    void showToast(String text);
}
