/*
 * Epoxy holder for an author row, showing avatar and name. A VIP author gets a VIP mark and their
 * certification text; any other author gets age and skin type. bindUser fills the views and
 * subscribes row and follow clicks that post events to the given RxBus. The shared
 * CompositeSubscription is cleared on each bind, so a recycled view keeps only the latest user's
 * listeners. bindView, directly or through attachView, must run first, because bindUser reads
 * rootView and the bound fields.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.decoration.ItemDecorBase;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AuthorHolder extends EpoxyHolder {
    @BindView(R.id.iv_author_avatar) BeautyImageView avatar;
    @BindView(R.id.vip_icon) View vipIcon;
    @BindView(R.id.tv_author_name) TextView name;
    @BindView(R.id.tv_author_desc) TextView description;
    /**
     * Optional binding: layouts without btn_follow leave this null, so every use checks for null
     * first.
     */
    @BindView(R.id.btn_follow) @Nullable FollowView followBtn;
    private View rootView;
    /**
     * Holds the click subscriptions made by the last bindUser call; it is emptied before new ones
     * are added.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Public wrapper around the protected bindView, so code outside the holder can attach a view
     * it already holds.
     */
    public void attachView(View view) {
        bindView(view);
    }

    @Override protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
    }

    public void bindUser(User user, boolean hasFollow, RxBus rxBus) {
        avatar.setImage(user.avatarUrl);
        name.setText(user.name);
        Context context = description.getContext();
        if (AuthType.isVip(user.authType)) {
            vipIcon.setVisibility(View.VISIBLE);
            description.setText(user.authDescription);
        } else {
            vipIcon.setVisibility(View.GONE);
            // For a non-VIP author the description uses age and skin name. Neither gives empty
            // text and one gives that value alone. With both, for example age "25" and skin
            // "oily", the text is author_description_template formatted with ("25", "oily"). A
            // null skinType counts as no skin name.
            String age = user.age;
            String skinName = user.skinType == null ? null : user.skinType.name;
            if (TextUtils.isEmpty(age)) {
                if (TextUtils.isEmpty(skinName)) {
                    description.setText("");
                } else {
                    description.setText(skinName);
                }
            } else if (TextUtils.isEmpty(skinName)) {
                description.setText(age);
            } else {
                description
                        .setText(context.getString(R.string.author_description_template, age, skinName));
            }
        }
        if (followBtn != null) {
            followBtn.setVisibility(hasFollow ? View.VISIBLE : View.GONE);
        }
        // Runs even when the follow button is hidden, so its state matches the user; setFollowed
        // itself skips a missing button.
        setFollowed(user.followed);

        // clear() unsubscribes the previous bind's listeners. Without it, each rebind of a
        // recycled view would stack another click handler posting an older user's id.
        subscriptions.clear();
        subscriptions.add(RxView.clicks(rootView).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                // The row click posts this bind's user id wrapped in a ValueWrapper.
                ValueWrapper drawerClickEvent = new ValueWrapper(user.id);
                rxBus.post(drawerClickEvent);
            }
        }));

        if (followBtn != null) {
            subscriptions.add(RxView.clicks(followBtn).subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    // The follow click posts a new ItemDecorBase carrying no user data; whatever
                    // listens for that type decides what happens next.
                    rxBus.post(new ItemDecorBase());
                }
            }));
        }
    }

    private void setFollowed(boolean followed) {
        if (followBtn != null) {
            followBtn.setFollowStatus(followed);
        }
    }
}
