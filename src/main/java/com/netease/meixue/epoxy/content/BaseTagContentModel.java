/*
 * Epoxy model base for tag cards: it stores one TagContent, reports it as the resource content,
 * and binds it through the holder's tag binder with position and rxBus.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.TagContent;

public abstract class BaseTagContentModel extends BaseImageContentModel<TagContentHolder> {

    TagContent tag;

    @Override
    public ResourceContent getResourceContent() {
        return getTag();
    }

    @Override
    public void bind(TagContentHolder holder) {
        holder.bindTag(tag, position, rxBus);
    }

    public TagContent getTag() {
        return tag;
    }
}
