/*
 * Plain holder for a zhName, an enName and a list of SkuDetail. The accessors store and return
 * references unchanged and validate nothing, so every field is null until its setter is called.
 */
package com.netease.meixue.model.product;

import com.netease.meixue.data.model.SkuDetail;

import java.util.List;

/**
 * product sku section model
 */
public class ProductSkuModelSectionModel  {

    private String mZhName;
    private String mEnName;
    private List<SkuDetail> mSkus;

    public String getZhName() {
        return mZhName;
    }

    public void setZhName(String zhName) {
        mZhName = zhName;
    }

    public String getEnName() {
        return mEnName;
    }

    public void setEnName(String enName) {
        mEnName = enName;
    }

    public List<SkuDetail> getSkus() {
        return mSkus;
    }

    public void setSkus(List<SkuDetail> skus) {
        mSkus = skus;
    }
}
