/*
 * Holds one recommended user's display state and hands it to RecommendUserHolder. A full bind
 * passes every field, while a bind that carries a payload updates only the follow state from a
 * FlagTag.
 */
package com.netease.meixue.epoxy.recommenduser;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.flag.FlagTag;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class BaseRecommendUserModel extends EpoxyModelWithHolder<RecommendUserHolder> {
    User user;
    int position;
    RxBus bus;
    rx.subjects.PublishSubject<User> deleteSubject;
    boolean canClosed;

    @Override
    public void bind(RecommendUserHolder holder) {
        holder.bind(user, position, bus, deleteSubject, canClosed);
    }

    @Override
    public void bind(RecommendUserHolder holder, List<Object> payloads) {
        // Null or empty payloads fall back to Epoxy's default, which ends in the full bind(holder)
        // above.
        if (payloads == null || payloads.size() == 0) {
            super.bind(holder, payloads);
        } else {
            // Only the first payload is read, and it must be a FlagTag; the user, bus and other
            // fields stay as last bound.
            FlagTag flagTag = (FlagTag) payloads.get(0);
            holder.setFollowed(flagTag.enabled);
        }
    }
}
