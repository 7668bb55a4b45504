/*
 * Feeds a TagContent's title and subtitle into the shared image-card binding and skips a null tag,
 * which leaves the views as they were.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.TagContent;
import com.netease.meixue.utils.RxBus;

public class TagContentHolder extends BaseImageContentHolder<TagContent> {

    public void bindTag(TagContent tag, int position, RxBus rxBus) {
        if (tag != null) {
            bind(tag, position, rxBus, tag.title, tag.subTitle);
        }
    }
}
