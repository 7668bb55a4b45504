/*
 * Epoxy model base for URL-schema cards: one UrlSchemaContent serves as the resource content and
 * is handed to the holder's binder with position and rxBus.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.UrlSchemaContent;

public abstract class BaseUrlSchemaContentModel extends BaseImageContentModel<UrlSchemaContentHolder> {
    /**
     * The holder binds nothing while this is null.
     */
    UrlSchemaContent urlSchema;

    @Override
    public ResourceContent getResourceContent() {
        return getUrlSchema();
    }


    @Override
    public void bind(UrlSchemaContentHolder holder) {
        holder.bindUrlSchema(urlSchema, position, rxBus);
    }

    public UrlSchemaContent getUrlSchema() {
        return urlSchema;
    }
}
