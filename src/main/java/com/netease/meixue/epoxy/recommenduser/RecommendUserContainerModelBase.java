/*
 * Holds the recommended-user row's settings and binds them into RecommendUserContainerHolder,
 * doing a partial update instead of a full bind when Epoxy supplies a payload.
 */
package com.netease.meixue.epoxy.recommenduser;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.flag.FlagTag;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class RecommendUserContainerModelBase extends EpoxyModelWithHolder<RecommendUserContainerHolder> {
    List<User> users;

    boolean showMoreButton;

    boolean canClosed;

    int backgroundRes;

    int paddingTop, paddingBottom;

    int titleRes;

    int titleTypeface;

    RxBus bus;

    @Override
    public void bind(RecommendUserContainerHolder holder) {
        holder.bind(users, backgroundRes, paddingTop, paddingBottom, titleTypeface, showMoreButton, canClosed, titleRes, bus);
    }

    @Override
    public void bind(RecommendUserContainerHolder holder, List<Object> payloads) {
        // With no payloads, the superclass path ends in the full bind above; otherwise only the
        // first payload is used, and it must be a FlagTag or the cast throws ClassCastException.
        if (payloads == null || payloads.size() == 0) {
            super.bind(holder, payloads);
        } else {
            FlagTag flag = (FlagTag) payloads.get(0);
            holder.updateWithPayload(flag);
        }
    }
}
