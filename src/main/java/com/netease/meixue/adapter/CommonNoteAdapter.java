/*
 * Shows a flat list of note summaries in a RecyclerView as rows of two, so row p reads notes 2p
 * and 2p+1. Notes are only appended by addNotes or emptied by clearNotes, and each change is
 * followed by a full data-set refresh. The injected navigator is handed to every holder the
 * adapter creates.
 */
package com.netease.meixue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.CommonNoteHolder;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.handler.ActivityNavigator;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class CommonNoteAdapter extends RecyclerView.Adapter<CommonNoteHolder> {

    @Inject
    ActivityNavigator imageLoader;
    @Inject
    Context context;

    /**
     * Flat backing list; the row count and each row's pair of notes are worked out from it on
     * every call.
     */
    private List<NoteSummary> notes = com.google.common.collect.Lists.newArrayList();

    @Override
    public CommonNoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonNoteHolder(parent, imageLoader);
    }

    @Override
    public void onBindViewHolder(CommonNoteHolder holder, int position) {
        // The shift doubles the row position, so row 2 starts at note 4.
        int realPos = position << 1;
        NoteSummary left = notes.get(realPos);
        // With 5 notes, row 2 gets note 4 on the left and null on the right.
        NoteSummary right = realPos + 1 < notes.size() ? notes.get(realPos + 1) : null;
        holder.bind(left, right, true, null, position);
    }

    @Inject
    public CommonNoteAdapter() {

    }

    @Override
    public int getItemCount() {
        // Two notes per row: 4 notes give 2 rows, and 5 give 3.
        return (notes.size() + 1) >> 1;
    }

    public void clearNotes() {
        notes.clear();
        notifyDataSetChanged();
    }

    public void addNotes(Collection<NoteSummary> notes) {
        this.notes.addAll(notes);
        notifyDataSetChanged();
    }
}
