package com.netease.meixue.adapter.holder.note;

import android.support.v7.widget.RecyclerView;

/**
 * Common base for note group holders. Subclasses get only this no-argument constructor, which
 * passes no item view.
 */
public class NoteGroupBaseHolder extends RecyclerView.ViewHolder {
    protected NoteGroupBaseHolder() {
        super(null);
    }
}
