/*
 * Plain value holder pairing a tag with a selected flag, a position and a total, all set in the
 * constructor and public for direct access.
 */
package com.netease.meixue.category.model;

import com.netease.meixue.data.model.home.classify.CategoryInfo;

public class CategoryTagInfo {

    public CategoryInfo.Tag tag;

    public boolean selected;

    public int position;

    public int total;

    public CategoryTagInfo(CategoryInfo.Tag tag, boolean selected, int position, int total) {
        this.tag = tag;
        this.selected = selected;
        this.position = position;
        this.total = total;
    }

}
