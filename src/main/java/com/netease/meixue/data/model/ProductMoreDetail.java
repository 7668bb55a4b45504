/*
 * Extra product detail fields with public access, such as properties, category, vendor, series and
 * ingredient table.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.product.Ingredient;

import java.util.List;

public class ProductMoreDetail {
    /**
     * mainName is a long here, while ProductDetail and ProductSummary store it as an int.
     */
    public long mainName;

    public String zhName;

    public String enName;

    public String[] prices;

    public BrandSummary brand;

    public List<SkuDetail> skus;

    public String usage;

    /**
     * properties is an array, and each Property holds a name and value pair plus optional id
     * fields.
     */
    public Property[] properties;

    public String location;

    public String locationId;

    public String introduction;

    public String id;

    public Category category;

    public Vendor vendor;

    public String launchTime;

    public Series series;

    public List<Ingredient> ingredientTable;
}
