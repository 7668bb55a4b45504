/*
 * Wraps a mutable float alpha that starts at 1, compared with Float.compare and only against the
 * exact same class.
 */
package com.netease.meixue.data.model.product;

public class ProductSkuAlpha {

    private float alpha = 1;

    public ProductSkuAlpha() {
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductSkuAlpha skuAlpha = (ProductSkuAlpha) o;
        return Float.compare(skuAlpha.alpha, alpha) == 0;
    }

    @Override
    public int hashCode() {
        // The == test treats -0.0f as +0.0f, so both hash to 0 even though equals tells them
        // apart. floatToIntBits gives every NaN one bit pattern, which matches Float.compare
        // treating NaNs as equal.
        return (alpha != +0.0f ? Float.floatToIntBits(alpha) : 0);
    }
}
