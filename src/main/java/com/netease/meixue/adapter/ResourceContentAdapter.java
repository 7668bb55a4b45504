/*
 * Extends the resource-content Epoxy controller with models for a tag page. Types the parent
 * returns null for are mapped here to a tag header or section titles, and the header is built from
 * the TagDataInfo given through setTagInfo. setFollowed later changes that info and refreshes the
 * first model with a payload.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.TagCollectHeadModel;
import com.netease.meixue.epoxy.TagCollectTitleModel;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.RxBus;

public class ResourceContentAdapter extends ResourceContentController {

    private TagDataInfo tagInfo;

    public void setTagInfo(TagDataInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public ResourceContentAdapter(RxBus eventBus, EndlessScrollController modelCache, AccountManager accountManager) {
        super(eventBus, modelCache, accountManager);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel createModel(ResourceContent item, int position) {
        // The parent's model takes priority. Only when it returns null are the negative tag types
        // handled here, and any other type still yields null.
        com.airbnb.epoxy.EpoxyModel model = super.createModel(item, position);
        if (model == null) {
            switch (item.resType) {
                case -100:
                    // The header shares the tagInfo object itself, so a later change to
                    // tagInfo.followed shows on the next bind.
                    model = new TagCollectHeadModel()
                            .id(-100L)
                            .tagInfo(tagInfo)
                            .rxBus(eventBus);
                    break;
                case -101:
                case -102:
                    // Both title types use one model class. The id is the type itself, -101 or
                    // -102, and item.id carries the title text.
                    model = new TagCollectTitleModel()
                            .id(item.resType)
                            .title(item.id);
                    break;
            }
        }
        return model;
    }

    public void setFollowed(boolean followed) {
        // Treats the first model as the tag header. setTagInfo must have been called first, and
        // the Boolean payload lets the header rebind only its follow state.
        if (!models.isEmpty()) {
            tagInfo.followed = followed;
            notifyModelChanged(models.get(0), Boolean.valueOf(followed));
        }
    }
}
