/*
 * Lists users, each with a follow control and a row click. Each bind gives the holder the user,
 * its position, the source string and the adapter itself as click listener. onClick turns the
 * clicked view's tag back into a position and reports that user's id and follow state to the
 * FollowListener, while a whole-row click goes to the UserClickListener. addUsers and setFollowed
 * change only the data, so the caller must notify the RecyclerView.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.adapter.holder.FansHolder;
import com.netease.meixue.data.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class FansAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private FollowListener followListener;
    private UserClickListener userClickListener;
    private List<User> users = new ArrayList<>();
    /**
     * Passed unchanged to each holder bind.
     */
    private String source;

    public interface FollowListener {

        void onFollowClick(String userId, boolean followed, int position);
    }

    public interface UserClickListener {

        void onUserClick(User user, int position);
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserClickListener(UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    // the clicked view's tag holds the item position
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            try {
                // A tag that is not a decimal integer is logged and the click is ignored. A
                // position outside the list throws from users.get, uncaught.
                int position = Integer.parseInt(tag.toString());

                if (followListener != null) {
                    User user = users.get(position);
                    // The state sent is the value before the tap; the list changes only when
                    // setFollowed is called.
                    followListener.onFollowClick(user.id, user.followed, position);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Inject
    public FansAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        bindHolder((FansHolder) vh, position);
    }

    public FansHolder createHolder(ViewGroup parent, int viewType) {
        return new FansHolder(parent);
    }

    public void bindHolder(final FansHolder holder, final int position) {
        final User user = users.get(position);
        holder.bind(users.get(position), position, this, source);
        // The listener is looked up when the click happens, so one set after binding still
        // receives it. The user and position reported are those of this bind.
        RxView.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userClickListener != null) {
                    userClickListener.onUserClick(user, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void addUsers(Collection<User> users) {
        this.users.addAll(users);
    }

    public void setFollowed(int position, boolean followed) {
        // Updates the flag in place without notifying. A null entry is skipped, and an
        // out-of-range position throws.
        User user = users.get(position);
        if (user != null) {
            user.followed = followed;
        }
    }
}
