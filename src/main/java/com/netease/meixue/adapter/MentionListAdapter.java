/*
 * Shows Mention objects in a list, one ReceivedMentionHolder per row, and passes the shared action
 * listener into every bind. Each row's view type is the resource type of its mention's feed, but
 * the same holder class is built for every type.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.netease.meixue.adapter.holder.ReceivedMentionHolder;
import com.netease.meixue.data.model.my.Mention;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class MentionListAdapter extends RecyclerView.Adapter<ReceivedMentionHolder> {

    private MentionActionListener listener;
    private List<Mention> mentions;

    @Inject
    public MentionListAdapter() {
        mentions = Lists.newArrayList();
    }

    /**
     * Appends without sending a change notification, so the caller must refresh the view; a null
     * collection throws from addAll.
     */
    public void addMentions(Collection<Mention> mentions) {
        this.mentions.addAll(mentions);
    }

    public void setListener(MentionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int i) {
        // Every mention must have a non-null feed, or this throws.
        return mentions.get(i).feed.getResType();
    }

    @Override
    public int getItemCount() {
        return mentions.size();
    }

    @Override
    public ReceivedMentionHolder onCreateViewHolder(ViewGroup viewGroup, int res) {
        return new ReceivedMentionHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(ReceivedMentionHolder receivedMentionHolder, int i) {
        receivedMentionHolder.bind(mentions.get(i), listener);
    }

    public int indexOf(Mention mention) {
        // Returns -1 when the mention is not in the list.
        return mentions == null ? 0 : mentions.indexOf(mention);
    }

    public interface MentionActionListener {
        void onMentionAction(Mention mention, boolean isPositive);
    }
}
