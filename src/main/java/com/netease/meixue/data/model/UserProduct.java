/*
 * Holds display strings for a product, its model and its brand. They are set either directly as
 * strings or by choosing a language variant from a Product or a Brand.
 */
package com.netease.meixue.data.model;

public class UserProduct {
    private String mName;
    private String mModelName;
    private String mModelValue;
    private String mBrandName;

    public UserProduct() {

    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(final String modelName) {
        mModelName = modelName;
    }

    public String getModelValue() {
        return mModelValue;
    }

    public void setModelValue(final String modelValue) {
        mModelValue = modelValue;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(final String brandName) {
        mBrandName = brandName;
    }

    /**
     * A null product gives an empty string. Otherwise a getMainName() of 0 picks getZhName(), and
     * any other value, for example 1 or -1, picks getEnName().
     */
    public void setName(final Product product) {
        mName = product == null ? "" : product.getMainName() == 0 ? product.getZhName() : product.getEnName();
    }

    /**
     * Applies the same rule as the Product overload, but reads the brand's public fields: null
     * gives an empty string, a mainName of 0 gives zhName, and anything else gives enName.
     */
    public void setBrandName(final Brand brand) {
        mBrandName = brand == null ? "" : brand.mainName == 0 ? brand.zhName : brand.enName;
    }
}
