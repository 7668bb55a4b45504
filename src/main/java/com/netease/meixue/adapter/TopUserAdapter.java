/*
 * Shows a ranking list of header and user rows built from TopUserBaseModel items. Each item's
 * getType picks the row kind, and getData holds a TopUserInfo for the header or a User for a user
 * row. The user holder gets the Listener and position for clicks and follow changes. addItems,
 * clear and setFollowed change data without notifying the RecyclerView, so callers refresh
 * afterwards.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.TopUserContentHolder;
import com.netease.meixue.adapter.holder.TopUserHeaderHolder;
import com.netease.meixue.data.model.TopUserInfo;
import com.netease.meixue.data.model.User;
import com.netease.meixue.model.TopUserBaseModel;

import java.util.List;

import javax.inject.Inject;

public class TopUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onUserSelected(String userId, int position);

        void onFollowChanged(String userId, boolean followed, int position);
    }

    private Listener listener;

    @Inject
    public TopUserAdapter() {
    }

    /**
     * Mixed list of headers and users. An item's type must match its data class, since binding
     * casts getData according to the type.
     */
    private List<TopUserBaseModel> items = com.google.common.collect.Lists.newArrayList();

    // View type 0 is the header, 1 is a user row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TopUserHeaderHolder(parent);
        } else if (viewType == 1) {
            return new TopUserContentHolder(parent);
        }
        return null;
    }

    /**
     * Returns the User only for a user row at a non-negative position; header rows and negative
     * positions give null. The type is read before the size check, so the position must still lie
     * inside the list.
     */
    public User getUser(int position) {
        if (position >= 0 && getItemViewType(position) == 1 && items != null
                && items.size() > 0) {
            return (User) items.get(position).getData();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            TopUserBaseModel model = items.get(position);
            ((TopUserHeaderHolder)holder).bindInfo((TopUserInfo)model.getData());
        } else if (getItemViewType(position) == 1) {
            TopUserBaseModel model = items.get(position);
            ((TopUserContentHolder)holder).bindUser((User)model.getData(), listener, position);
        }
    }

    public void addItems(List<TopUserBaseModel> additional) {
        // A null batch is ignored. Entries are appended after the existing rows.
        if (additional != null) {
            items.addAll(additional);
        }
    }

    /**
     * Sets the follow flag on the User in place, for user rows only; header rows and null entries
     * are left alone. The row is not rebound here.
     */
    public void setFollowed(int position, boolean followed) {
        TopUserBaseModel model = items.get(position);
        if (model != null && model.getType() == 1) {
            ((User) model.getData()).followed = followed;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type value, so the 0 and 1 checked here must match the
        // holders built in onCreateViewHolder.
        return items.get(position).getType();
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
