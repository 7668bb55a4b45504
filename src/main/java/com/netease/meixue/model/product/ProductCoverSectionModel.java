/*
 * Plain holder pairing a list of URL strings with a brand summary through getters and setters.
 * References are stored and returned as given with no copying or validation, and both fields stay
 * null until set.
 */
package com.netease.meixue.model.product;

import com.netease.meixue.model.BrandSummaryModel;

import java.util.List;

/**
 * brand product cover section
 */
public class ProductCoverSectionModel {

    private List<String> mUrlList;
    private BrandSummaryModel mBrandSummaryModel;

    public List<String> getUrlList() {
        return mUrlList;
    }

    public void setUrlList(List<String> urlList) {
        mUrlList = urlList;
    }

    public BrandSummaryModel getBrandSummaryModel() {
        return mBrandSummaryModel;
    }

    public void setBrandSummaryModel(BrandSummaryModel brandSummaryModel) {
        mBrandSummaryModel = brandSummaryModel;
    }
}
