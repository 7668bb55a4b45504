/*
 * Carries a repo entry's name, position and view plus tracking fields; abTest and pvid are copied
 * from the item.
 */
package com.netease.meixue.epoxy.repo;

import android.view.View;

import com.netease.meixue.data.model.RepoItem;

public class RepoTrackData {
    public String name;
    public int position;
    public View view;
    public RepoItem repoItem;
    public String pvid;
    public String logId;
    public String abTest;

    public RepoTrackData(String name, int position, View view) {
        this.name = name;
        this.position = position;
        this.view = view;
    }

    public void setRepoItem(RepoItem repoItem) {
        this.repoItem = repoItem;
        // A null item sets abTest and pvid to empty strings rather than to null.
        this.abTest = repoItem == null ? "" : repoItem.abtest;
        this.pvid = repoItem == null ? "" : repoItem.pvid;
    }

}
