/*
 * Section title row whose bind only pushes the stored title string into its holder.
 */
package com.netease.meixue.epoxy;

public abstract class BaseTagCollectTitleModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TagCollectTitleHolder> {

    String title;

    @Override
    public void bind(final TagCollectTitleHolder holder) {
        holder.setTitle(title);
    }
}
