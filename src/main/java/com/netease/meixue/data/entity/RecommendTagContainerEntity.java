/*
 * Recommended tags split into four lists: category, product category, scene and activity tags.
 */
package com.netease.meixue.data.entity;

import java.util.List;

public class RecommendTagContainerEntity {

    public List<TagEntity> categoryTags;
    public List<TagEntity> productCategoryTags;
    public List<TagEntity> sceneTags;
    public List<TagEntity> activityTags;
}
