/*
 * Fills a tag grid with one item model per tag. Each item carries the tag, its index in the list,
 * the block's module position and the event bus. The tag type fixed at construction decides how
 * items are drawn: only "type_scene" marks them as hot scenes.
 */
package com.netease.meixue.category.controller;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.category.viewholder.items.CategoryTagItemModel_;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class CategoryTagController extends EpoxyAdapter {

    private String tagType;

    public CategoryTagController(String tagType) {
        enableDiffing();
        this.tagType = tagType;
    }

    /**
     * Rebuilds every item, and a null list yields an empty grid. Item ids come from tag.id, so
     * diffing follows each tag by that id rather than by its index.
     */
    public void buildTagModels(RxBus rxBus, List<CategoryInfo.Tag> tagList, int modulePosition) {
        models.clear();
        if (tagList != null) {
            CategoryInfo.Tag tag;
            for (int i = 0; i < tagList.size(); i ++) {
                tag = tagList.get(i);
                models.add(new CategoryTagItemModel_()
                        .withIdText(tag.id)
                        .setTag(tag)
                        .setHotScene(TextUtils.equals(tagType, "type_scene"))
                        .setModulePosition(modulePosition)
                        .setItemPosition(i)
                        .setRxBus(rxBus));
            }
        }
        notifyModelsChanged();
    }
}
