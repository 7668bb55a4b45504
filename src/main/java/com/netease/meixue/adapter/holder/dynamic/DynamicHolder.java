/*
 * Shared row for the activity feed: the constructor inflates one base layout that holds the poster
 * header, a share text and one ViewStub per feed kind, and each subclass inflates only the stub it
 * needs. The subclasses' bindItem calls bindCommon first. bindCommon fills the avatar, VIP icon,
 * name, time and share text, and clears each one when its data is missing, so recycled rows keep
 * no values from an earlier item.
 */
package com.netease.meixue.adapter.holder.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.DynamicAdapter;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.activity.UserHomeActivity;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

/**
 * base holder for dynamic adapter
 */
public abstract class DynamicHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;

    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;

    @BindView(R.id.tv_action_name)
    TextView mTvActionName;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;

    /**
     * One stub per feed kind; inflating a stub replaces it in the layout, so each can be inflated
     * at most once per holder.
     */
    @BindView(R.id.vs_follow_product)
    ViewStub mVsFollowProduct;

    @BindView(R.id.vs_follow_repo)
    ViewStub mVsFollowRepo;

    @BindView(R.id.vs_follow_note)
    ViewStub mVsFollowNote;

    @BindView(R.id.vs_follow_question)
    ViewStub mVsFollowQuestion;

    @BindView(R.id.vs_follow_answer)
    ViewStub mVsFollowAnswer;

    @BindView(R.id.vs_follow_video)
    ViewStub mVsFollowVideo;

    @BindView(R.id.vs_follow_brand)
    ViewStub mVsFollowBrand;

    @BindView(R.id.vip_icon)
    View mVipIcon;

    public DynamicHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_dynamic_base, parent, false));
        ButterKnife.bind(this, itemView);
        // Links are enabled on the share text once here rather than on every bind.
        TextHelper.enableDefaultLinks(mTvShareTitle);
    }

    public abstract void bindItem(ActivityInfo activityInfo, DynamicAdapter.ItemClickListener listener, Object param);

    @SuppressLint("StringFormatMatches")
    public void bindCommon(ActivityInfo activityInfo, Object param) {
        final UserSummary poster = activityInfo.getPoster();
        // Without a poster the default avatar is set, the name is cleared, the VIP icon is hidden
        // and the avatar click is removed.
        if (poster != null) {
            // An empty avatar URL falls back to the default avatar drawable.
            if (!TextUtils.isEmpty(poster.getAvatarUrl())) {
                mBivAvator.setImage(poster.getAvatarUrl());
            } else {
                mBivAvator.setImage(R.drawable.user_default_avatar);
            }

            mVipIcon.setVisibility(AuthType.isVip(poster.getAuthType()) ? View.VISIBLE : View.GONE);

            String postName = poster.getName();
            if (!TextUtils.isEmpty(postName)) {
                mTvAuthorName.setText(postName);
            } else {
                mTvAuthorName.setText("");
            }

            // Tapping the avatar opens the poster's home page by id; RxView.clicks replaces any
            // click listener set by an earlier bind.
            RxView.clicks(mBivAvator).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Context context = itemView.getContext();
                    context.startActivity(UserHomeActivity.newIntentById(context, poster.getId()));
                }
            });

        } else {
            mBivAvator.setImage(R.drawable.user_default_avatar);
            mVipIcon.setVisibility(View.GONE);
            mTvAuthorName.setText("");
            mBivAvator.setOnClickListener(null);
        }

        long createTime = activityInfo.getCreateTime();

        // Zero or negative times count as unknown and show an empty label.
        if (createTime > 0) {
            mTvTime.setText(TimeUtils.formatDateTime(createTime));
        } else {
            mTvTime.setText("");
        }

        if (!TextUtils.isEmpty(activityInfo.getContent())) {
            // param is passed to TextHelper along with the content to highlight mentions; empty
            // content hides the line instead.
            mTvShareTitle.setText(TextHelper.highlightMentionsDefault(param, activityInfo.getContent()));
            mTvShareTitle.setVisibility(View.VISIBLE);
        } else {
            mTvShareTitle.setText("");
            mTvShareTitle.setVisibility(View.GONE);
        }
    }

}
