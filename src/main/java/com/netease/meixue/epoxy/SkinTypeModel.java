/*
 * Epoxy model for a skin-type tag row: each new SkinTypeViewHolder is built with the click subject
 * given at construction, and bind hands it the current tag list. The most recently bound holder is
 * kept and exposed through getHolder, and nothing here clears it.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.epoxy.repo.RepoTrackData;

import java.util.List;

public class SkinTypeModel extends EpoxyModelWithHolder<SkinTypeViewHolder> {
    List<InterestedTag> tags;

    private rx.subjects.PublishSubject<RepoTrackData> clickListener;

    private SkinTypeViewHolder holder;

    @Override
    public void bind(SkinTypeViewHolder holder) {
        bindHolder(holder);
    }

    public SkinTypeModel(rx.subjects.PublishSubject<RepoTrackData> clickListener) {
        this.clickListener = clickListener;
    }

    protected SkinTypeViewHolder createNewHolder() {
        return new SkinTypeViewHolder(clickListener);
    }

    public void bindHolder(SkinTypeViewHolder holder) {
        // The holder is recorded before its tags are bound, so getHolder returns it even if
        // bindTags throws.
        this.holder = holder;
        holder.bindTags(tags);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_skin_type;
    }

    /**
     * New tags reach the view only at the next bind.
     */
    public void setTags(List<InterestedTag> tags) {
        this.tags = tags;
    }

    public SkinTypeViewHolder getHolder() {
        return holder;
    }

}
