/*
 * Passes a UrlSchemaContent's title and subtitle to the shared image-card binding; a null item
 * binds nothing and leaves the views unchanged.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.UrlSchemaContent;
import com.netease.meixue.utils.RxBus;

public class UrlSchemaContentHolder extends BaseImageContentHolder<UrlSchemaContent> {

    public void bindUrlSchema(UrlSchemaContent urlSchema, int position, RxBus rxBus) {
        if (urlSchema != null) {
            bind(urlSchema, position, rxBus, urlSchema.title, urlSchema.subTitle);
        }
    }
}
