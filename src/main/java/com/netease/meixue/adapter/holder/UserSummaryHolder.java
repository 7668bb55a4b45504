/*
 * Shows one user search result. The constructor inflates the row layout; bind then fills the
 * avatar, the name, an age and skin-type line, a VIP badge, a capped fan count and a follow button
 * styled by follow state. Taps on the row and on the button are throttled and passed to a
 * UserSearchAdapter.UserActionListener with the user's id; follow taps also pass the current
 * follow state and the adapter position. A null user leaves every view as it was.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.UserSearchAdapter;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class UserSummaryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.tv_user_attribute)
    TextView mTvUserAttribute;

    @BindView(R.id.tv_user_fanscount)
    TextView mTvUserFanscount;

    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    @BindView(R.id.btn_follow)
    TextView mBtnFollow;

    @BindView(R.id.fl_action)
    LinearLayout mFlAction;

    @BindView(R.id.vip_icon)
    ImageView mVipIcon;

    public UserSummaryHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_user, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final UserSummary user, final UserSearchAdapter.UserActionListener listener, final int position) {
        if (user != null) {
            if (!TextUtils.isEmpty(user.getAvatarUrl())) {
                // The avatar is loaded at a requested size of 200 x 200; with no URL, the default
                // avatar drawable is used.
                mBivAvator.loadResizedUrl(user.getAvatarUrl(), 200, 200);
            } else {
                mBivAvator.setImage(R.drawable.user_default_avatar);
            }

            if (!TextUtils.isEmpty(user.getName())) {
                mTvUserName.setText(user.getName());
            } else {
                mTvUserName.setText("");
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Age and skin type are joined by a full-width bar only when both are present: age
            // "25" and skin type "dry" give "25｜dry". Either value alone appears on its own, and
            // with neither the text is empty.
            if (!TextUtils.isEmpty(user.getAge())) {
                stringBuilder.append(user.getAge());
            }
            if (!TextUtils.isEmpty(user.getSkinType())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("｜");
                }
                stringBuilder.append(user.getSkinType());
            }
            if (AuthType.isVip(user.getAuthType())) {
                mVipIcon.setVisibility(View.VISIBLE);
            } else {
                mVipIcon.setVisibility(View.GONE);
            }

            mTvUserAttribute.setText(stringBuilder.toString());
            // Counts of 999 or less are shown as they are, and anything higher becomes "999+". The
            // fans label string is then appended, so 1500 shows "999+" followed by the label.
            StringBuilder sbFans = new StringBuilder(user.getFansCount() <= 999 ? String.valueOf(user.getFansCount()) : String.valueOf(999 + "+"));
            sbFans.append(itemView.getContext().getString(R.string.drawer_user_fans_text));
            mTvUserFanscount.setText(sbFans.toString());
            // All three action views are reset to visible first, and the followed branch then
            // hides the add icon again. This undoes any state left by a recycled row.
            mBtnFollow.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.VISIBLE);
            mFlAction.setVisibility(View.VISIBLE);
            Context context = itemView.getContext();
            // If the context is null, the button text, colour and background keep whatever the
            // previous item set.
            if (context != null) {
                if (user.isFollowed()) {
                    mBtnFollow.setText(context.getString(R.string.action_unfollow));
                    mBtnFollow.setTextColor(Color.parseColor("#888888"));
                    mIvAdd.setVisibility(View.GONE);
                    mFlAction.setBackgroundResource(R.drawable.bg_button_with_graysolid);
                } else {
                    mBtnFollow.setText(context.getString(R.string.action_follow));
                    mBtnFollow.setTextColor(Color.parseColor("#ef3340"));
                    mIvAdd.setVisibility(View.VISIBLE);
                    mFlAction.setBackgroundResource(R.drawable.bg_button_with_redstroke);
                }
            }
            // throttleFirst lets the first tap through and drops any others within 300 ms, so a
            // quick double tap reports once. Each bind subscribes again on the same view.
            RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void response) {
                    if (listener != null) {
                        listener.onUserClick(user.getId());
                    }
                }
            });
            RxView.clicks(mBtnFollow).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void r) {
                    if (listener != null) {
                        // isFollowed() is read when the tap happens, from the user object captured
                        // at bind, so the listener gets that object's state at that moment.
                        listener.onFollowClick(user.getId(), user.isFollowed(), position);
                    }
                }
            });
        }
    }
}
