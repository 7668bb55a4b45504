/*
 * Shows a growing list of users in a RecyclerView and reports row taps to one optional listener.
 * The RecyclerView callbacks forward to createHolder and bindUser, which build and fill each row.
 * Callers add to the list with addUsers and trim it with removeUser.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.FollowUsersHolder;
import com.netease.meixue.data.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class FollowUsersAdapter extends RecyclerView.Adapter {

    private List<User> users = new ArrayList<>();
    private OnUserClickListener listener;

    @Inject
    public FollowUsersAdapter() {

    }

    public FollowUsersHolder createHolder(ViewGroup parent, int viewType) {
        return new FollowUsersHolder(parent);
    }

    public void bindUser(FollowUsersHolder holder, final int position) {
        final User user = users.get(position);
        holder.bindUser(user);

        // A new click subscription is made on every bind. The listener is read at tap time, so one
        // set after binding still receives clicks, but the position passed is the one captured at
        // bind time.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onUserClick(user, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUser((FollowUsersHolder) holder, position);
    }

    /**
     * Neither addUsers nor removeUser notifies the RecyclerView, so the caller must signal the
     * change before rows update.
     */
    public void addUsers(Collection<User> users) {
        this.users.addAll(users);
    }

    public void setListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    public void removeUser(int position) {
        users.remove(position);
    }

    public interface OnUserClickListener {
        void onUserClick(User user, int position);
    }
}
