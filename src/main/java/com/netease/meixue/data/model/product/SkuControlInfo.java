/*
 * Holds seven boolean display flags and a ProductSkuAlpha, and compares them by value. equals and
 * hashCode cover the same eight fields, so two infos whose ProductSkuAlpha values are equal and
 * whose flags all match are equal and hash alike.
 */
package com.netease.meixue.data.model.product;

public class SkuControlInfo {

    public boolean isSelected;

    public boolean isFirstItem;

    public boolean isLastItem;

    public boolean isMoreButton;

    public boolean isColorType;

    public boolean isOutSide;

    public ProductSkuAlpha alpha;
    public boolean showWithImage;

    /**
     * Requires the exact same class, unlike an instanceof test. alpha is compared through
     * ProductSkuAlpha.equals, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SkuControlInfo that = (SkuControlInfo) o;
        if (isSelected != that.isSelected) return false;
        if (isFirstItem != that.isFirstItem) return false;
        if (isLastItem != that.isLastItem) return false;
        if (isMoreButton != that.isMoreButton) return false;
        if (isColorType != that.isColorType) return false;
        if (isOutSide != that.isOutSide) return false;
        if (showWithImage != that.showWithImage) return false;
        return alpha != null ? alpha.equals(that.alpha) : that.alpha == null;
    }

    @Override
    public int hashCode() {
        int result = (isSelected ? 1 : 0);
        result = 31 * result + (isFirstItem ? 1 : 0);
        result = 31 * result + (isLastItem ? 1 : 0);
        result = 31 * result + (isMoreButton ? 1 : 0);
        result = 31 * result + (isColorType ? 1 : 0);
        result = 31 * result + (isOutSide ? 1 : 0);
        result = 31 * result + (alpha != null ? alpha.hashCode() : 0);
        result = 31 * result + (showWithImage ? 1 : 0);
        return result;
    }
}
