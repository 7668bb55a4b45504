/*
 * Holds four separate tag lists (product category, category, scene and activity), each behind a
 * getter and setter pair. Setters store the given list reference directly, so later changes made
 * by the caller show through the getter. Nothing is initialised, so each getter returns null until
 * its setter runs.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class RecommendTagContainer {

    private List<Tag> mProductCategoryTags;
    private List<Tag> mCategoryTags;
    private List<Tag> mSceneTags;
    private List<Tag> mActivityTags;


    public List<Tag> getProductCategoryTags() {
        return mProductCategoryTags;
    }

    public void setProductCategoryTags(List<Tag> productCategoryTags) {
        mProductCategoryTags = productCategoryTags;
    }

    public List<Tag> getCategoryTags() {
        return mCategoryTags;
    }

    public void setCategoryTags(List<Tag> categoryTags) {
        mCategoryTags = categoryTags;
    }

    public List<Tag> getSceneTags() {
        return mSceneTags;
    }

    public void setSceneTags(List<Tag> sceneTags) {
        mSceneTags = sceneTags;
    }

    public List<Tag> getActivityTags() {
        return mActivityTags;
    }

    public void setActivityTags(List<Tag> activityTags) {
        mActivityTags = activityTags;
    }
}
