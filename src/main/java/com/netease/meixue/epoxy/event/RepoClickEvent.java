package com.netease.meixue.epoxy.event;

import android.view.View;

import com.netease.meixue.data.model.RepoItem;

/**
 * A tap on a repo card: the repo id, the card's position, the view tapped (may be null) and the
 * tapped item.
 */
public class RepoClickEvent {
    public String id;
    public int position;
    public View sharedView;
    private RepoItem item;

    public RepoClickEvent(String id, int position, View sharedView) {
        this.id = id;
        this.position = position;
        this.sharedView = sharedView;
    }

    public RepoItem getItem() {
        return item;
    }

    public void setItem(RepoItem item) {
        this.item = item;
    }
}
