/*
 * Groups the brand, product and tag lists of a best-match search result as public mutable fields.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.entity.ProductSummaryEntity;
import com.netease.meixue.data.entity.search.SearchTag;

import java.util.List;

public class SearchBestMatch {
    public List<BrandSummaryEntity> brandList;
    public List<ProductSummaryEntity> productList;
    public List<SearchTag> tagList;

    /**
     * Checks tags, then brands, then products, and returns true at the first list that is non-null
     * and non-empty. If all three are null or empty, it returns false.
     */
    public boolean hasContent() {
        if (tagList != null && !tagList.isEmpty()) {
            return true;
        }
        if (brandList != null && !brandList.isEmpty()) {
            return true;
        }
        return productList != null && !productList.isEmpty();
    }
}
