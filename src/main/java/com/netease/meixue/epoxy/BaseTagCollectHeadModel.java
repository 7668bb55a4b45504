/*
 * Binds a tag collection header from its tag info and bus, either filling the whole header or, on
 * a payload bind, only the follow text.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class BaseTagCollectHeadModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TagCollectHeadHolder> {

    TagDataInfo tagInfo;

    RxBus rxBus;

    @Override
    public void bind(final TagCollectHeadHolder holder) {
        holder.bindHead(tagInfo, rxBus);
    }

    // With payloads only the follow text is refreshed instead of a full bind.
    @Override
    public void bind(TagCollectHeadHolder holder, List<Object> payloads) {
        // Epoxy passes an empty payload list for an ordinary bind, so this branch does the full
        // header bind.
        if (payloads.isEmpty()){
            holder.bindHead(tagInfo, rxBus);
        }else {
            holder.updateFollowText(tagInfo);
        }
    }
}
