/*
 * Wraps a RecyclerView.ViewHolder in a public field so the holder can be passed as a plain object.
 */
package com.netease.meixue.collection;

import android.support.v7.widget.RecyclerView;

public class ViewHolderWrapper {
    public RecyclerView.ViewHolder viewHolder;

    public ViewHolderWrapper(RecyclerView.ViewHolder viewHolder) {this.viewHolder = viewHolder;}
}
