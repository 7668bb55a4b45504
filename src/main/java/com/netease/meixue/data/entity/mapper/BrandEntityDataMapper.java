/*
 * Converts brand summary entities into BrandSummary models through setters. The single-item method
 * returns null for null input, and the list method filters those nulls out. So the list method
 * always returns a list, which is empty for null or empty input.
 */
package com.netease.meixue.data.entity.mapper;

import com.netease.meixue.data.entity.BrandSummaryEntity;
import com.netease.meixue.data.model.BrandSummary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BrandEntityDataMapper {

    @Inject
    public BrandEntityDataMapper() {
    }

    /**
     * Copies id, both names, the image URL and the name map with no conversion.
     */
    public BrandSummary transform(BrandSummaryEntity entity) {
        BrandSummary ret = null;
        if (entity != null) {
            ret = new BrandSummary();
            ret.setId(entity.id);
            ret.setZhName(entity.zhName);
            ret.setEnName(entity.enName);
            ret.setImageUrl(entity.imageUrl);
            ret.setNameMap(entity.nameMap);
        }
        return ret;
    }

    public List<BrandSummary> transform(List<BrandSummaryEntity> brandSummaryEntities) {
        List<BrandSummary> brandSummaries = new ArrayList<>();
        // The size check only skips the loop for an empty list; the result is the same without it.
        if (brandSummaryEntities != null && brandSummaryEntities.size() > 0) {
            for (BrandSummaryEntity entity : brandSummaryEntities) {
                BrandSummary brandSummary = transform(entity);
                if (brandSummary != null) {
                    brandSummaries.add(brandSummary);
                }
            }
        }
        return brandSummaries;
    }
}
