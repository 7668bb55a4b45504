/*
 * Lists UserResource entries for verified users through BaseItemAdapter, giving each row's holder
 * the Listener and position for clicks and follow changes. setFollowed updates an entry in place
 * and records an OnFollowCancel click event when following is cancelled. The list mutators do not
 * notify the RecyclerView.
 */
package com.netease.meixue.adapter;

import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.VerifiedUserHolder;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.utils.AnalyticsTracker;

import java.util.Collection;
import java.util.Map;

import javax.inject.Inject;

public class VerifiedUserAdapter extends BaseItemAdapter<UserResource, VerifiedUserHolder> {

    public interface Listener {
        void onVerifiedUserClick(String userId, int position, int type);

        void onFollowChanged(String type, boolean followed, int position);
    }

    private Listener listener;

    @Inject
    public VerifiedUserAdapter() {
    }

    @Override
    public VerifiedUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VerifiedUserHolder(parent);
    }

    @Override
    public void onBindViewHolder(VerifiedUserHolder holder, int position) {
        UserResource expert = getItem(position);
        holder.bindUser(expert, listener, position);
        // The position is also kept as the view's tag.
        holder.itemView.setTag(position);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    @Override
    public void addItem(UserResource item) {
        items.add(item);
    }

    @Override
    public void addItems(Collection items) {
        this.items.addAll(items);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setFollowed(int index, boolean followed) {
        // A missing item is skipped, but the cancel event is still tracked whenever followed is
        // false.
        UserResource item = getItem(index);
        if(item!=null){
            item.setFollowed(followed);
        }
        if (!followed) {
            AnalyticsTracker.trackClickWithTag((String) null, "OnFollowCancel", (Map) null);
        }
    }

    public UserResource getUser(int position) {
        // Returns null for a negative position or an empty list. Any other position goes to
        // getItem, so an index at or past the end depends on how getItem handles it.
        return position >= 0 && items != null && items.size() > 0 ? getItem(position) : null;
    }
}
