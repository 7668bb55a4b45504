/*
 * Lays out note summaries in rows of two, binding each row to one CommonNoteHolder with a left
 * note and an optional right note. Every bind sends one exposure analytics event per note shown,
 * so a row that is bound again reports again. clearNotes and addNotes each refresh the whole list.
 */
package com.netease.meixue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.netease.meixue.adapter.holder.CommonNoteHolder;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class NoteListAdapter extends RecyclerView.Adapter<CommonNoteHolder> {
    private NoteActionListener listener;
    private List<NoteSummary> notes;
    private ActivityNavigator navigator;
    private RxBus rxBus;

    @Inject
    public NoteListAdapter(ActivityNavigator navigator) {
        this.navigator = navigator;
        this.notes = Lists.newArrayList();
    }

    public void clearNotes() {
        notes.clear();
        notifyDataSetChanged();
    }

    public void addNotes(Collection<NoteSummary> notes) {
        this.notes.addAll(notes);
        notifyDataSetChanged();
    }

    /**
     * Counts notes, unlike getItemCount, which counts rows.
     */
    public int getNoteCount() {
        return this.notes.size();
    }

    public void setListener(NoteActionListener listener) {
        this.listener = listener;
    }

    // Each row shows two notes
    @Override
    public int getItemCount() {
        // Halves the count and rounds up, e.g. 5 notes give 2 + 1 = 3 rows with one note in the
        // last; 0 notes give 0 rows.
        return (notes.size() >> 1) + notes.size() % 2;
    }

    @Override
    public CommonNoteHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CommonNoteHolder holder = new CommonNoteHolder(viewGroup, navigator);
        holder.setListener(rxBus);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonNoteHolder holder, int i) {
        Context context = holder.itemView.getContext();
        // Row i starts at note 2i, e.g. row 2 binds notes 4 and 5.
        NoteSummary noteLeft = notes.get(i << 1);
        NoteSummary noteRight = null;
        // Only the last row of an odd-length list lacks a right note, and that note stays null.
        if ((i << 1) + 1 < notes.size()) {
            noteRight = notes.get((i << 1) + 1);
        }
        if (noteLeft != null) {
            // A null abtest or pvid is sent as an empty string because ImmutableMap.of rejects
            // null values; the id goes out as a one-element JSON array.
            AnalyticsTracker.trackExpose(context, ImmutableMap.of("ExposePosition", "noteList", "type", String.valueOf(2),
                    "id", AnalyticsTracker.toJson(new String[]{noteLeft.id}), "abtest",
                    noteLeft.abtest == null ? "" : noteLeft.abtest,
                    "pvid", noteLeft.pvid == null ? "" : noteLeft.pvid));
        }
        if (noteRight != null) {
            AnalyticsTracker.trackExpose(context, ImmutableMap.of("ExposePosition", "noteList", "type", String.valueOf(2),
                    "id", AnalyticsTracker.toJson(new String[]{noteRight.id}), "abtest",
                    noteRight.abtest == null ? "" : noteRight.abtest,
                    "pvid", noteRight.pvid == null ? "" : noteRight.pvid));
        }
        // Passes the row index, not a note index.
        holder.bind(noteLeft, noteRight, true, listener, i);
    }

    public interface NoteActionListener {
        void onNoteClick(String noteId, int expose);
    }
}
