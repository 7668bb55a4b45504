/*
 * Holds what is needed to show a repo entry: name, position and view from the constructor, plus an
 * item, summary and note set afterwards.
 */
package com.netease.meixue.epoxy.repo;

import android.view.View;

import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.RepoSummary;

public class RepoViewData {
    public String name;
    public int position;
    public View view;
    public RepoItem repoItem;
    public RepoSummary repoSummary;
    public Note note;

    public RepoViewData(String name, int position, View view) {
        this.name = name;
        this.position = position;
        this.view = view;
    }

    /**
     * The setters only store the value; unlike RepoTrackData, nothing else is derived from it.
     */
    public void setRepoSummary(RepoSummary repoSummary) {
        this.repoSummary = repoSummary;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public void setRepoItem(RepoItem repoItem) {
        this.repoItem = repoItem;
    }
}
