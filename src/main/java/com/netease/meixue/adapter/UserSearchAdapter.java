/*
 * Binds the UserSummary items held by BaseItemAdapter to UserSummaryHolder rows, handing each row
 * the listener and its position. User and follow taps therefore come back as UserActionListener
 * calls. setFollowed updates one item in place and redraws only that row.
 */
package com.netease.meixue.adapter;

import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.UserSummaryHolder;
import com.netease.meixue.data.model.UserSummary;

import javax.inject.Inject;

/**
 * User search results, one UserSummaryHolder row per user.
 */
public class UserSearchAdapter extends BaseItemAdapter<UserSummary, UserSummaryHolder> {

    public interface UserActionListener {

        void onUserClick(String id);

        void onFollowClick(String id, boolean followed, int position);
    }

    private UserActionListener listener;

    @Inject
    public UserSearchAdapter() {
    }

    public void setListener(UserActionListener listener) {
        this.listener = listener;
    }

    /**
     * If getItem gives null for the position, nothing changes; otherwise only that row is redrawn
     * through notifyItemChanged.
     */
    public void setFollowed(int position, boolean followed) {
        UserSummary user = getItem(position);
        if (user != null) {
            user.setFollowed(followed);
            notifyItemChanged(position);
        }
    }

    @Override
    public UserSummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserSummaryHolder(parent);
    }

    @Override
    public void onBindViewHolder(UserSummaryHolder holder, int position) {
        // The position given to the holder is the one at bind time, so a row that later moves
        // keeps reporting its old position until it is bound again.
        holder.bind(getItem(position), listener, position);
    }
}
