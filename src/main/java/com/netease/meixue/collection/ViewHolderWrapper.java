package com.netease.meixue.collection;

import android.support.v7.widget.RecyclerView;

public class ViewHolderWrapper {
    public RecyclerView.x viewHolder;

    /**
     * Stores the argument without checks; a null is kept as is.
     */
    public ViewHolderWrapper(RecyclerView.x viewHolder) {this.viewHolder = viewHolder;}
}
