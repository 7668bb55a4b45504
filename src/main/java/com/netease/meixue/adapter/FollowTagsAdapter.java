/*
 * Shows TagSummary rows in a RecyclerView through FollowTagsHolder and passes taps and long
 * presses on a row to an optional Listener with the tag and its position. addTags appends and
 * refreshes the whole list. removeAt changes only the backing list.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.data.model.TagSummary;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class FollowTagsAdapter extends RecyclerView.Adapter<FollowTagsHolder> {

    public interface Listener {
        void onTagSelected(TagSummary tag, int position);

        void onTagRemoved(TagSummary tag, int position);
    }

    /**
     * Single backing list. Positions handed to the listener index into it as it was at bind time.
     */
    private List<TagSummary> tags = com.google.common.collect.Lists.newArrayList();

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Inject
    public FollowTagsAdapter() {
    }

    @Override
    public FollowTagsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowTagsHolder(parent);
    }

    /**
     * Removes without notifying, so the caller must report the removal to the RecyclerView itself.
     */
    public void removeAt(int position) {
        tags.remove(position);
    }

    @Override
    public void onBindViewHolder(FollowTagsHolder holder, final int position) {
        final TagSummary tag = tags.get(position);
        holder.bind(tag);

        // The listener is looked up when the click happens, not when binding, so setListener may
        // be called after rows are shown.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onTagSelected(tag, position);
                }
            }
        });
        // A long press is reported as a removal request; the tag stays in the list until removeAt
        // is called.
        com.jakewharton.rxbinding.view.RxView.longClicks(holder.itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onTagRemoved(tag, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * New tags go after existing ones, and the full refresh rebinds every visible row.
     */
    public void addTags(Collection<TagSummary> tagSummaries) {
        tags.addAll(tagSummaries);
        notifyDataSetChanged();
    }
}
