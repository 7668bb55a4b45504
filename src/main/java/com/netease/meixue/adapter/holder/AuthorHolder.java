/*
 * Binds one user to an author row: avatar, name, a description, a VIP mark and an optional follow
 * button. The description comes from the user's own text, or else from age and skin type. The
 * constructor caps the name's width from the screen size, and setShowFollow and setEventBus adjust
 * the follow button. bindUser fills the row and reapplies the showFollow choice last, so a hidden
 * button stays hidden after rebinding. A follow tap only posts an ItemDecorBase event on the bus.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.decoration.ItemDecorBase;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class AuthorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_author_avatar)
    BeautyImageView mAvatar;

    @BindView(R.id.vip_icon)
    View mVipIcon;

    @BindView(R.id.tv_author_name)
    TextView mName;

    @BindView(R.id.tv_author_desc)
    TextView mDesc;

    /**
     * The layout may lack the follow button, so each use of it is null-checked.
     */
    @Nullable
    @BindView(R.id.btn_follow)
    FollowView mFollowBtn;

    /**
     * Kept so bindUser can hide the follow button again after setting its visibility from the
     * current account.
     */
    private boolean showFollow = true;

    public AuthorHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mAvatar.setCircle();

        Context context = itemView.getContext();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int excludePadding = 10;
        // Screens 1080 px wide or narrower reserve 25 dp instead of 10. On a 1080 px screen the
        // name may use 540 px minus 25 dp.
        if (screenWidth <= 1080) {
            excludePadding = 25;
        }
        mName.setMaxWidth((screenWidth / 2) - DeviceUtils.dpToPx(context, excludePadding));
    }

    public void setEventBus(final RxBus rxBus) {
        if (mFollowBtn != null) {
            // Each call adds another subscription, and the posted event carries no user or
            // position.
            com.jakewharton.rxbinding.view.RxView.clicks(mFollowBtn).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    ItemDecorBase itemDecor = new ItemDecorBase();
                    rxBus.post(itemDecor);
                }
            });
        }
    }

    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
        if (!showFollow && mFollowBtn != null) {
            mFollowBtn.setVisibility(View.GONE);
        }
    }

    public void bindUser(final User user, boolean showAge, boolean clickable, final rx.functions.Action1<Void> callback) {
        final Context context = itemView.getContext();

        // A null user clears only the name, description and VIP mark. The avatar, click listener
        // and follow button keep whatever an earlier bind left.
        if (user == null) {
            mName.setText("");
            mDesc.setText("");
            mVipIcon.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(user.avatarUrl))
            mAvatar.setImage(R.drawable.user_default_avatar);
        else
            mAvatar.setImage(user.avatarUrl);

        mName.setText(user.name);
        // Either the skin type or its name may be null, and both cases become an empty string.
        String skinTypeName = user.skinType == null ? "" : user.skinType.name;
        skinTypeName = skinTypeName == null ? "" : skinTypeName;
        String authorDesc = user.authDescription;
        if (TextUtils.isEmpty(authorDesc)) {
            String fullDesc = context.getString(R.string.author_description_template, user.age, skinTypeName);
            // Without a shown age only the skin type is displayed
            authorDesc = skinTypeName;
            // When age is present and shown, a missing skin type gives the age alone and otherwise
            // the full template is used. For example, age set and skin type empty shows just the
            // age.
            if (!TextUtils.isEmpty(user.age) && showAge) {
                if (TextUtils.isEmpty(skinTypeName)) {
                    authorDesc = user.age;
                } else {
                    authorDesc = fullDesc;
                }
            }
        }
        // An empty result hides the description view rather than showing blank text.
        if (TextUtils.isEmpty(authorDesc)) {
            mDesc.setVisibility(View.GONE);
        }
        else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(authorDesc);
        }

        if (AuthType.isVip(user.authType))
            mVipIcon.setVisibility(View.VISIBLE);
        else
            mVipIcon.setVisibility(View.GONE);

        // When clickable is false no listener is set here, so a listener from an earlier bind of
        // this recycled holder stays in place.
        if (clickable) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AndroidApplication) context.getApplicationContext()).getApplicationComponent()
                            .activityNavigator().openUserHome(context, user.id);
                    if (callback != null) {
                        callback.call(null);
                    }
                }
            });
        }

        setFollowed(user.followed);

        AccountManager accountManager = ((AndroidApplication)itemView.getContext().getApplicationContext()).getApplicationComponent().accountManager();
        if (accountManager != null && mFollowBtn != null) {
            // The user's own row gets INVISIBLE rather than GONE, which keeps the button's layout
            // space.
            if (user.id != null && user.id.equals(accountManager.getUserId())) {
                mFollowBtn.setVisibility(View.INVISIBLE);
            } else
                mFollowBtn.setVisibility(View.VISIBLE);
        }

        if (!showFollow && mFollowBtn != null) {
            mFollowBtn.setVisibility(View.GONE);
        }
    }

    public void setFollowed(boolean followed) {
        if (mFollowBtn != null)
            mFollowBtn.setFollowStatus(followed);
    }
}
