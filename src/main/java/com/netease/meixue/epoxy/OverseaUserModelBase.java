/*
 * Holds a user row's data and binds it to an OverseaUserHolder. With a null payload list it binds
 * the whole row through bindUser; with a payload list it changes only the follow state.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class OverseaUserModelBase extends EpoxyModelWithHolder<OverseaUserHolder> {
    User user;
    boolean followed;
    boolean lastOne;
    RxBus bus;

    @Override
    public void bind(OverseaUserHolder holder) {
        holder.bindUser(user, lastOne, bus);
    }

    @Override
    public void bind(OverseaUserHolder holder, List<Object> pays) {
        // A null list takes the same path as bind(holder). Any other list must hold a Boolean as
        // its first element, or get(0) or the cast throws.
        if (pays == null) {
            holder.bindUser(user, lastOne, bus);
        } else {
            // A partial update carries only the new follow state.
            holder.setFollowed((boolean) pays.get(0));
        }
    }

}
