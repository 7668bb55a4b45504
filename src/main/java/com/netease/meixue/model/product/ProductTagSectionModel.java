/*
 * Holds the tag list for a product tag section; the setter keeps the given reference, and the list
 * is null until it is set.
 */
package com.netease.meixue.model.product;

import com.netease.meixue.data.model.Tag;

import java.util.List;

public class ProductTagSectionModel {
    private List<Tag> mTagList;

    public List<Tag> getTagList() {
        return mTagList;
    }

    public void setTagList(List<Tag> tagList) {
        mTagList = tagList;
    }
}
