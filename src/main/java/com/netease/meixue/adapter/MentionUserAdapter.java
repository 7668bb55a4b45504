/*
 * Lists users that can be mentioned, grouped under sticky headers by each item's single-letter
 * index. Clicking a row pushes that MentionUserItem into the PublishSubject given to the
 * constructor. The RecyclerView and sticky-header callbacks only delegate to the create and bind
 * helpers, and every lookup reads the current mentionUsers list by position.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.MentionUserHeaderHolder;
import com.netease.meixue.adapter.holder.MentionUserHolder;
import com.netease.meixue.data.model.mention.MentionUserItem;
import com.netease.meixue.view.widget.stickyheader.StickyHeaderProvider;

import java.util.ArrayList;
import java.util.List;

public class MentionUserAdapter extends RecyclerView.Adapter implements StickyHeaderProvider {

    private List<MentionUserItem> mentionUsers = new ArrayList<>();
    /**
     * Receives every clicked MentionUserItem; the adapter only emits into it and never completes
     * it.
     */
    private rx.subjects.PublishSubject clickListener;

    public MentionUserAdapter(rx.subjects.PublishSubject clickListener) {
        this.clickListener = clickListener;
    }

    public MentionUserHolder createMentionViewHolder(ViewGroup parent, int viewType) {
        return new MentionUserHolder(parent);
    }

    public void bindMentionViewHolder(MentionUserHolder mentionViewHolder, final int position) {
        mentionViewHolder.bindUser(mentionUsers.get(position).mentionUser);
        mentionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read at click time using the position captured at bind, so it comes
                // from whatever list setItems last installed.
                clickListener.onNext(mentionUsers.get(position));
            }
        });

    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal ids share one header, and each header's title comes from the index of a
        // row in its group.
        return toStickyId(mentionUsers.get(position).index);
    }

    public MentionUserHeaderHolder createHeaderViewHolder(ViewGroup parent) {
        return new MentionUserHeaderHolder(parent);
    }

    public void bindHeaderViewHolder(MentionUserHeaderHolder headerViewHolder, int position) {
        headerViewHolder.bindTitle(mentionUsers.get(position).index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMentionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMentionViewHolder((MentionUserHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return mentionUsers.size();
    }

    public void setItems(List<MentionUserItem> items) {
        // Stores the caller's list reference rather than a copy, so later changes to that list
        // show up on the next redraw.
        this.mentionUsers = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderViewHolder((MentionUserHeaderHolder) holder, position);
    }

    // users sharing the same single-letter index share a header
    private long toStickyId(String index) {
        // "A" yields 65. An empty, null or multi-character index such as "AB" yields -1, so all
        // such users share one group.
        return (TextUtils.isEmpty(index) || index.length() != 1) ? -1 : index.charAt(0);
    }

}
