/*
 * A type string, a list of SKU notes and a hasReview flag, kept private behind plain getters and
 * setters. Gson sets private fields directly by reflection, so parsing does not need the setters.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class SkuNoteListEntity {

    private String type;
    private List<SkuNoteEntity> skus;
    private boolean hasReview;

    public List<SkuNoteEntity> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuNoteEntity> skus) {
        this.skus = skus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHasReview() {
        return hasReview;
    }

    public void setHasReview(boolean hasReview) {
        this.hasReview = hasReview;
    }
}
