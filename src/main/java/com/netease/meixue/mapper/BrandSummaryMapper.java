/*
 * Converts brand data between the data-layer Brand and BrandSummary types and the
 * BrandSummaryModel used on the model side. toSummaryModel and brandToSummaryModel both fill a
 * model from brand fields, and toBrand goes the other way, picking the brand's display name from
 * the mainName flag. toBrand and brandToSummaryModel return null for null input, while
 * toSummaryModel never returns null.
 */
package com.netease.meixue.mapper;

import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.BrandSummary;
import com.netease.meixue.model.BrandSummaryModel;

import javax.inject.Inject;

public class BrandSummaryMapper {

    @Inject
    public BrandSummaryMapper() {
    }

    public BrandSummaryModel toSummaryModel(BrandSummary brandSummary) {
        // The model is built before the null check, so a null summary yields a model with every
        // field left at its default.
        BrandSummaryModel brandSummaryModel = new BrandSummaryModel();
        if (brandSummary != null) {
            brandSummaryModel.setId(brandSummary.getId());
            brandSummaryModel.setZhName(brandSummary.getZhName());
            brandSummaryModel.setEnName(brandSummary.getEnName());
            brandSummaryModel.setMainName(brandSummary.getMainName());
            brandSummaryModel.setImageUrl(brandSummary.getImageUrl());
        }

        return brandSummaryModel;
    }

    public Brand toBrand(BrandSummaryModel brandSummaryModel) {
        Brand brand = null;
        if (brandSummaryModel != null) {
            brand = new Brand();
            brand.mainName = brandSummaryModel.getMainName();
            brand.zhName = brandSummaryModel.getZhName();
            brand.enName = brandSummaryModel.getEnName();
            // A mainName of 0 selects the Chinese name and any other value the English name; for
            // example, mainName 1 with zhName "A" and enName "B" gives name "B".
            brand.name = brandSummaryModel.getMainName() == 0?brandSummaryModel.getZhName():brandSummaryModel.getEnName();
        }
        return brand;
    }

    public BrandSummaryModel brandToSummaryModel(Brand brand) {
        BrandSummaryModel brandSummaryModel = null;
        if (brand != null) {
            brandSummaryModel = new BrandSummaryModel();
            brandSummaryModel.setId(brand.id);
            brandSummaryModel.setZhName(brand.zhName);
            brandSummaryModel.setEnName(brand.enName);
            brandSummaryModel.setMainName(brand.mainName);
            brandSummaryModel.setImageUrl(brand.imageUrl);
            brandSummaryModel.setId(brand.id);
        }
        return brandSummaryModel;
    }

}
