/*
 * Shows one user row with avatar, name, source icon and follow button, and posts taps to an RxBus.
 * bindUser fills the views from the User and subscribes two click streams, each taking only the
 * first tap in any 300 ms. A tap on the row posts a ValueWrapper with the user id. A tap on the
 * follow area posts a UserFlag with the user and the opposite of its followed flag. user and bus
 * must not be null.
 */
package com.netease.meixue.epoxy;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.event.UserFlag;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

import java.util.concurrent.TimeUnit;

class OverseaUserHolder extends EpoxyHolder {
    @BindView(R.id.source_icon)
    BeautyImageView sourceIcon;
    @BindView(R.id.follow_view)
    FollowView followView;
    @BindView(R.id.avatar)
    BeautyImageView avatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.follow_layout)
    View followLayout;

    private View rootView;

    @Override
    protected void bindView(View view) {
        rootView =view;
        ButterKnife.bind(this, view);
    }

    public void bindUser(final User user, boolean hideDivider, final RxBus bus) {
        // An empty avatar URL falls back to the default avatar drawable.
        if (TextUtils.isEmpty(user.avatarUrl)) {
            avatar.setImage(R.drawable.user_default_avatar);
        } else {
            avatar.setImage(user.avatarUrl);
        }
        userName.setText(user.name);
        sourceIcon.setResizeType(2);
        // A user with no source passes null to setImage.
        sourceIcon.setImage(user.source == null ? null : user.source.icon);
        setFollowed(user.followed);

        divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);

        com.jakewharton.rxbinding.view.RxView.clicks(rootView).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bus.post(new ValueWrapper(user.id));
            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(followLayout).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // user.followed is read when the tap happens, so the requested state is the
                // opposite of whatever the flag holds at that moment.
                bus.post(new UserFlag(user, !user.followed));
            }
        });

    }

    public void setFollowed(boolean followed) {
        // Skips the update when the root view has no context.
        if (rootView.getContext() == null) {
            return;
        }
        followView.setFollowStatus(followed);
    }
}
