/*
 * ListItemBase subclass that carries a ViewGroup container together with a ResourceContent and an
 * int position; all three fields are final and set by the constructor, which takes them in the
 * order container, content, position.
 */
package com.netease.meixue.resource;

import android.view.ViewGroup;

import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.event.ListItemBase;

public class ResourceViewHolder extends ListItemBase {
    public final int position;
    public final ResourceContent content;
    public final ViewGroup container;

    public ResourceViewHolder(ViewGroup container, ResourceContent content, int position) {
        this.content = content;
        this.position = position;
        this.container = container;
    }
}
