/*
 * Fills one search-result row for a UserSummary: avatar, name with source, age and skin-type line,
 * VIP badge, description, fan count and a follow button. The constructor inflates
 * holder_search_user and lets ButterKnife fill the annotated view fields. bind sizes and fills
 * these views from the user and hides the follow button on the signed-in user's own row. It then
 * wires the row and the follow button to the listener. Each click stream keeps only the first
 * click in any 300 ms window.
 */
package com.netease.meixue.search.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.UserSummaryAdapter;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

import java.util.concurrent.TimeUnit;

public class UserSummaryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.biv_avator)
    BeautyImageView   mBivAvator;
    @BindView(R.id.tv_user_name)
    TextView          mTvUserName;
    @BindView(R.id.tv_user_attribute)
    TextView          mTvUserAttribute;
    @BindView(R.id.author_description)
    TextView          tv_des;
    @BindView(R.id.tv_user_fanscount)
    TextView          mTvUserFanscount;
    @BindView(R.id.fl_action)
    FollowView mFlAction;
    @BindView(R.id.vip_icon)
    ImageView mVipIcon;

    public UserSummaryHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_user, parent, false));
        // Must run after super, because it looks up the annotated views inside itemView.
        ButterKnife.bind(this, this.itemView);
    }

    public void bind(UserSummary user, UserSummaryAdapter.Listener listener, int position, AccountManager accountManager) {
        // A null user returns at once, so the views keep whatever the last bind showed.
        if (user == null) {
            return;
        }

        // Recommended users get the 48 dp avatar and others get 36 dp, converted to pixels for the
        // current display.
        final int MAX_AVATAR_SIZE = DeviceUtils.dpToPx(itemView.getContext(), 48f);
        final int AVATAR_SIZE = DeviceUtils.dpToPx(itemView.getContext(), 36f);

        ViewGroup.LayoutParams params = mBivAvator.getLayoutParams();
        // Only a view with no layout params gets fresh ones; the branch below sets the size in
        // every case.
        if (params == null) {
            params = new ViewGroup.LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
        }

        if (user.isRecommended) {
            params.width = MAX_AVATAR_SIZE;
            params.height = MAX_AVATAR_SIZE;
        } else {
            params.width = AVATAR_SIZE;
            params.height = AVATAR_SIZE;
        }
        mBivAvator.setLayoutParams(params);

        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            mBivAvator.setImage(user.getAvatarUrl());
        } else {
            // An empty or null avatar URL shows the default drawable, so a recycled row never
            // keeps a previous user's picture.
            mBivAvator.setImage(R.drawable.user_default_avatar);
        }

        if (!TextUtils.isEmpty(user.getName())) {
            if(user.getSource() != null && !TextUtils.isEmpty(user.getSource().name)){
                // A name with a named source shows as "name | source"; an empty name clears the
                // text and ignores the source.
                mTvUserName.setText(user.getName() + " | " + user.getSource().name);
            }else{
                mTvUserName.setText(user.getName());
            }
        } else {
            mTvUserName.setText("");
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(user.getAge())) {
            builder.append(user.getAge());
        }
        if (!TextUtils.isEmpty(user.getSkinType())) {
            if (builder.length() > 0) {
                // The full-width bar is added only when age is present, so age "25" with skin type
                // "oily" gives "25｜oily" and skin type alone gives "oily".
                builder.append("｜");
            }
            builder.append(user.getSkinType());
        }
        if(AuthType.isVip(user.getAuthType())){
            mVipIcon.setVisibility(View.VISIBLE);
        }else{
            mVipIcon.setVisibility(View.GONE);
        }
        mTvUserAttribute.setText(builder.toString());

        // The description shows only for recommended users whose auth description is non-empty,
        // and is hidden on every other bind.
        if(user.isRecommended && !TextUtils.isEmpty(user.getAuthDescription())){
            tv_des.setVisibility(View.VISIBLE);
            tv_des.setText(user.getAuthDescription());
        }else{
            tv_des.setVisibility(View.GONE);
        }

        int like = (int) user.getFansCount();
        // Official accounts use formatLimitedCount with a limit of 1000, and all others use
        // formatLikeCount10k; the fans suffix string is then appended.
        String likeString = AuthType.isOfficial(user.getAuthType()) ? StringUtils.formatLimitedCount(itemView.getContext(),like,1000) :
            StringUtils.formatLikeCount10k(itemView.getContext(), like);
        StringBuilder fansText = new StringBuilder();
        fansText.append(likeString).append(itemView.getContext().getString(R.string.drawer_user_fans_text));
        mTvUserFanscount.setText(fansText.toString());

        // Visible by default, so a null accountManager leaves the button shown.
        mFlAction.setVisibility(View.VISIBLE);

        if (itemView.getContext() != null) {
            mFlAction.setFollowStatus(user.isFollowed());
            if (accountManager != null) {
                // The button is hidden only when a non-empty signed-in id equals this user's id.
                if (!TextUtils.isEmpty(accountManager.getUserId()) && accountManager.getUserId()
                        .equals(user.getId())) {
                    mFlAction.setVisibility(View.GONE);
                } else {
                    mFlAction.setVisibility(View.VISIBLE);
                }
            }
        }

        RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override public void onNext(Void aVoid) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, so the position reported is the
                    // row's current one.
                    listener.onUserClick(user, UserSummaryHolder.this.getAdapterPosition());
                }
            }
        });

        RxView.clicks(mFlAction).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override public void onNext(Void aVoid) {
                if (listener != null) {
                    // Sends the position captured at bind time and the user's follow state as read
                    // at click time.
                    listener.onSearchRecClick(user.getId(), user.isFollowed(), position);
                }
            }
        });
    }
}
