package com.netease.meixue.domain.model;

/**
 * Adds only the hasReview flag to SkuSummary, and it stays false unless set.
 */
public class SkuNote extends SkuSummary {
    private boolean hasReview;

    public boolean isHasReview() {
        return hasReview;
    }

    public void setHasReview(boolean hasReview) {
        this.hasReview = hasReview;
    }
}
