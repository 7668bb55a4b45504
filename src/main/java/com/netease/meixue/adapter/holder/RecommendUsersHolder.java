/*
 * Inflates a container row of recommended users and converts each UserResource into a User model.
 * It then hands that list, with its display settings, to a RecommendUserContainerHolder that works
 * with the inflated row view. Later flag changes reach the same container as a payload, without
 * building the list again.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.epoxy.flag.FlagTag;
import com.netease.meixue.epoxy.recommenduser.RecommendUserContainerHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

import java.util.List;

public class RecommendUsersHolder extends RecyclerView.ViewHolder {

    /**
     * The delegate that receives the row view and every bind from this holder.
     */
    RecommendUserContainerHolder containerHolder;

    public RecommendUsersHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_recommend_user_container, parent, false));
        containerHolder = new RecommendUserContainerHolder();
        // The container gets the inflated view before ButterKnife binds this holder, which
        // declares no bound fields of its own.
        containerHolder.bindView(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindUsers(List<UserResource> users, int itemType, int navSource, int itemLimit,
            int remoteItemLimit, boolean
            disableFollow, boolean showMore, int spaceColor, RxBus bus){
        // Lists.transform returns a lazy view: apply runs each time an element is read and yields
        // a new User each time, so changes made to a User read from the list are not kept.
        List<User> models = Lists.transform(users, new Function<UserResource, User>() {
            @Override
            public User apply(UserResource userResource) {
                User user = new User();
                user.id = userResource.getId();
                user.avatarUrl = userResource.getAvatarUrl();
                user.authType = userResource.getAuthType();
                user.followed = userResource.isFollowed();
                user.name = userResource.getNickname();
                user.vip = userResource.isVip();
                // Only the first entry of texts becomes the description; when
                // StringUtils2.isNotEmpty rejects the list, the description is null.
                user.authDescription = StringUtils2.isNotEmpty(userResource.getTexts()) ?
                        userResource.getTexts().get(0) : null;
                return user;
            }
        });
        // The limits, flags, color and bus pass through untouched; the container decides how to
        // apply them.
        containerHolder.bind(models, itemType, navSource, itemLimit, remoteItemLimit, disableFollow, showMore,
                spaceColor, bus);
    }

    /**
     * The flag is delivered to the container as a payload.
     */
    public void updateFlag(FlagTag callback) {
        // Goes straight to the container's payload update, so the users list is not transformed
        // again.
        containerHolder.updateWithPayload(callback);
    }

}
