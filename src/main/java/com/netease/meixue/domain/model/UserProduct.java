/*
 * Mutable record of four strings: a name, a model name, a model value and a brand name. Each
 * setter stores its argument as given and each getter returns it unchanged. None is checked, so
 * any of them may stay null.
 */
package com.netease.meixue.domain.model;

public class UserProduct {
    private String mName;
    private String mModelName;
    private String mModelValue;
    private String mBrandName;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(String mModelName) {
        this.mModelName = mModelName;
    }

    public String getModelValue() {
        return mModelValue;
    }

    public void setModelValue(String mModelValue) {
        this.mModelValue = mModelValue;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }


}
