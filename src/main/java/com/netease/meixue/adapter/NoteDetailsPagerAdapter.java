/*
 * Pages through notes by id, building a new NoteDetailsFragment for each position from the id
 * there and the current showComment flag. FragmentStatePagerAdapter may drop and rebuild these
 * fragments, so a flag change only reaches pages created after it.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.netease.meixue.view.fragment.NoteDetailsFragment;

import java.util.List;

public class NoteDetailsPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private boolean showComment;
    private List<String> noteIds;

    public NoteDetailsPagerAdapter(FragmentManager fm) {
        super(fm);
        noteIds = com.google.common.collect.Lists.newArrayList();
    }

    @Override
    public Fragment getItem(int position) {
        return NoteDetailsFragment.newInstance(noteIds.get(position), showComment);
    }

    @Override
    public int getCount() {
        return noteIds.size();
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public void setNoteIds(List<String> noteIds) {
        // The caller's list itself is kept, so a later addNoteIds appends into that same list.
        this.noteIds = noteIds;
        notifyDataSetChanged();
    }

    public String getLastNoteId() {
        // Null when no ids are loaded.
        return noteIds.size() == 0 ? null : noteIds.get(noteIds.size() - 1);
    }

    public void addNoteIds(List<String> noteIds) {
        this.noteIds.addAll(noteIds);
        notifyDataSetChanged();
    }
}
