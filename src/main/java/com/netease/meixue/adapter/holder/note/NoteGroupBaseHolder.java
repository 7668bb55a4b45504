package com.netease.meixue.adapter.holder.note;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common base for note group holders. Subclasses pass their item view to this constructor.
 */
public class NoteGroupBaseHolder extends RecyclerView.ViewHolder {
    protected NoteGroupBaseHolder(View itemView) {
        super(itemView);
    }
}
