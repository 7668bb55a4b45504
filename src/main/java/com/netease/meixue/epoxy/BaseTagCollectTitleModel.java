package com.netease.meixue.epoxy;

/**
 * The section title is the only value this model binds.
 */
public abstract class BaseTagCollectTitleModel extends com.airbnb.epoxy.p<TagCollectTitleHolder> {

    String title;

    @Override
    public void a(final TagCollectTitleHolder holder) {
        holder.setTitle(title);
    }
}
