/*
 * Lists received comments with a single holder type. Comments accumulate through addComments; each
 * holder is created with the injected AccountManager and bound with its comment, the action
 * listener and the owner object.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.holder.mymessages.ReceivedCommentHolder;
import com.netease.meixue.data.model.ReceivedComment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceivedCommentAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    public interface CommentActionListener {
        void onCommentAction(ReceivedComment comment, boolean isEvaluationPage);
    }

    /**
     * Passed through to holders unchanged; the adapter itself never reads it.
     */
    Object owner;
    @Inject
    AccountManager repository;

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    private CommentActionListener listener;
    private List<ReceivedComment> comments = new ArrayList<>();


    @Inject
    public ReceivedCommentAdapter() {}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Field injection must have run before the first row is created, or holders receive null.
        return new ReceivedCommentHolder(parent, repository);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReceivedCommentHolder)holder).bind(getComment(position), listener, owner);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public void addComments(List<ReceivedComment> comments) {
        // Appends without any notify call, so the caller must notify the RecyclerView; a null list
        // throws NullPointerException from addAll.
        this.comments.addAll(comments);
    }

    public ReceivedComment getComment(int position) {
        // Out-of-range positions yield null instead of throwing.
        if (position < 0 || position >= comments.size()) {
            return null;
        }
        return comments.get(position);
    }
}
