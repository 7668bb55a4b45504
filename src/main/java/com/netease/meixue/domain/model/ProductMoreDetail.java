/*
 * Extended product record in public fields: category, brand summary, names, introduction, location
 * and its id, prices, series, vendor, properties, usage, launch time and SKUs.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.BrandSummary;

import com.netease.meixue.data.model.Category;
import com.netease.meixue.data.model.Product;

import java.util.List;

public class ProductMoreDetail {

    public String locationId;
    public String id;
    public Category category;
    public BrandSummary brand;
    public String zhName;
    public String enName;
    /**
     * Declared as a long here, while ProductDetail and ProductSummary declare it as an int.
     */
    public long mainName;
    public String introduction;
    public String location;
    public String[] prices;
    public Series series;
    public Vendor vendor;
    public Property[] properties;
    public String usage;
    public String launchTime;
    public List<SkuDetail> skus;
}
