/*
 * Shows one recommended user as a row in a RecyclerView list: avatar, name, first descriptive
 * text, VIP badge and a follow control. The constructor inflates the row layout, and ButterKnife
 * fills the view fields through the generated binding. bindData then fills those views from a
 * UserResource and wires throttled clicks that report back to a RecommendAdapter.FollowListener,
 * passing the row position. At its end, bindData calls updateFollowButton so that the follow
 * control's look matches user.isFollowed().
 */
package com.netease.meixue.adapter.holder.dynamic;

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
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.RecommendAdapter;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RecommendUserHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the application singleton at construction. bindData compares its user id with the
     * row's user id to hide the follow control on the signed-in user's own row.
     */
    AccountManager accountManager;
    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;
    @BindView(R.id.user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_texts)
    TextView mTvUserTexts;
    @BindView(R.id.btn_follow)
    TextView mBtnFollow;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.ll_follow)
    LinearLayout mLlFollow;
    @BindView(R.id.ll_follow_border)
    LinearLayout mLlFollowBorder;
    @BindView(R.id.vip_icon)
    ImageView mVipIcon;

    public RecommendUserHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_recommend_follow_content, parent, false));
        accountManager = AndroidApplication.me.accountManager;
        // This must run after super(), because itemView only exists then. Without it, every
        // @BindView field stays null.
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * A null user returns at once, so the views keep whatever an earlier bind put in them. The
     * position is handed to the listener exactly as given.
     */
    public void bindData(final UserResource user, final RecommendAdapter.FollowListener listener, final int position) {

        if (user == null) {
            return;
        }

        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            // Asks the image view for a version resized to 200 by 200.
            mBivAvator.loadResizedUrl(user.getAvatarUrl(), 200, 200);
        } else {
            mBivAvator.setImage(R.drawable.user_default_avatar);
        }

        if (!TextUtils.isEmpty(user.getNickname())) {
            mTvUserName.setText(user.getNickname());
        } else {
            mTvUserName.setText("");
        }

        // Only the first entry of getTexts() is shown, and any later entries are ignored.
        if (user.getTexts() != null && user.getTexts().size() > 0 && !TextUtils.isEmpty(user.getTexts().get(0))) {
            mTvUserTexts.setVisibility(View.VISIBLE);
            mTvUserTexts.setText(user.getTexts().get(0));
        } else {
            // Puts a single space in the text but leaves its visibility as an earlier bind set it.
            mTvUserTexts.setText(" ");
        }

        if (AuthType.isVip(user.getAuthType())) {
            mVipIcon.setVisibility(View.VISIBLE);
        } else {
            mVipIcon.setVisibility(View.GONE);
        }

        // Both views are made visible here first. updateFollowButton below hides mIvAdd again when
        // the user is already followed.
        mBtnFollow.setVisibility(View.VISIBLE);
        mIvAdd.setVisibility(View.VISIBLE);

        // For the signed-in user's own row, the control is set INVISIBLE rather than GONE, so it
        // still takes up its layout space.
        if (!user.getId().equals(accountManager.getUserId())) {
            mLlFollow.setVisibility(View.VISIBLE);
            // throttleFirst passes the first click and drops any further clicks within 300 ms. For
            // example, taps at 0 ms and 150 ms give one event.
            RxView.clicks(mLlFollow).throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleClick((Void) o);
                        }

                        public void handleClick(Void aVoid) {
                            if (listener != null) {
                                // The cancel-follow event is tracked only when the user is
                                // currently followed. The listener receives the current state, not
                                // the new one.
                                if (user.isFollowed()) {
                                    AnalyticsTracker.trackClickWithTag((String) null, "OnCancelFollow", (Map) null);
                                }
                                listener.onFollowClick(user.getId(), user.isFollowed(), position);
                            }
                        }
                    });
        } else {
            mLlFollow.setVisibility(View.INVISIBLE);
        }

        // This runs on the signed-in user's own row as well, even though the control is invisible
        // there.
        updateFollowButton(user.isFollowed());

        // A click anywhere on the row opens the user through onUserClick with the flag true,
        // throttled to 300 ms like the follow click.
        RxView.clicks(this.itemView).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleClick((Void) o);
                    }

                    public void handleClick(Void aVoid) {
                        if (listener != null) {
                            listener.onUserClick(user.getId(), position, true);
                        }
                    }
                });
    }

    /**
     * 当用户点击关注按钮时，当前的关注状态
     *
     * @param isFollowed
     */
    public void updateFollowButton(boolean isFollowed) {
        Context context = this.itemView.getContext();
        // If the context is null, the control is left exactly as it was.
        if (context != null) {
            // Followed shows the unfollow text, hides the plus icon and uses the graysolid
            // background. Otherwise it shows the follow text, shows the icon and uses the
            // redstroke background.
            if (isFollowed) {
                mBtnFollow.setText(context.getString(R.string.action_unfollow));
                mBtnFollow.setTextColor(Color.parseColor("#888888"));
                mIvAdd.setVisibility(View.GONE);
                mLlFollowBorder.setBackgroundResource(R.drawable.bg_button_with_graysolid);
            } else {
                mBtnFollow.setText(context.getString(R.string.action_follow));
                mBtnFollow.setTextColor(Color.parseColor("#ef3340"));
                mIvAdd.setVisibility(View.VISIBLE);
                mLlFollowBorder.setBackgroundResource(R.drawable.bg_button_with_redstroke);
            }
        }
    }
}
