/*
 * Base holder for received system notices. It inflates a shared layout with a user header, a text
 * line and ViewStubs for several notice kinds, and binds the header and text from a SystemNotice.
 * Subclasses inflate the stub they need in their own constructor and call super.bind before
 * filling their block. The listener is not used here; subclasses wire it to their own taps.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.NoticeAdapter;
import com.netease.meixue.data.model.SystemNotice;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.utils.TimeUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedNoticeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.biv_avator)
    BeautyImageView mBivAvator;
    @BindView(R.id.rv_editinfo)
    LinearLayout mRvEditinfo;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * A subclass inflates the stub for its notice kind in its constructor; the other stubs stay
     * uninflated.
     */
    @BindView(R.id.vs_sysnotice_brand)
    ViewStub mVsSysnoticeBrand;
    @BindView(R.id.vs_sysnotice_note)
    ViewStub mVsSysnoticeNote;
    @BindView(R.id.vs_sysnotice_product)
    ViewStub mVsSysnoticeProduct;
    @BindView(R.id.vs_sysnotice_repo)
    ViewStub mVsSysnoticeRepo;
    @BindView(R.id.vs_sysnotice_tag)
    ViewStub mVsSysnoticeTag;
    @BindView(R.id.vs_sysnotice_user)
    ViewStub mVsSysnoticeUser;

    public ReceivedNoticeHolder(ViewGroup parent) {
        // Inflated without attaching, because the RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_sysnotice_base, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * Avatar, author name and time are set only when the notice has a user; otherwise they are reset.
     */
    public void bind(SystemNotice model, NoticeAdapter.NoticeClickListener listener) {
        UserSummary user = model.getUser();
        if (user != null) {
            String avatarUrl = user.getAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                // The avatar is requested resized to 200 by 200; an empty URL falls back to the
                // default avatar drawable.
                this.mBivAvator.loadResizedUrl(avatarUrl, 200, 200);
            } else {
                this.mBivAvator.setImage(R.drawable.user_default_avatar);
            }
            String userName = user.getName();
            if (!TextUtils.isEmpty(userName)) {
                this.mTvAuthorName.setText(userName);
            } else {
                this.mTvAuthorName.setText("");
            }
            // A negative create time leaves the time blank; zero and above are formatted by
            // TimeUtils.formatShowTime.
            long createTime = model.getCreateTime();
            if (createTime >= 0) {
                this.mTvTime.setText(TimeUtils.formatShowTime(createTime));
            } else {
                this.mTvTime.setText("");
            }
        } else {
            this.mBivAvator.setImage(R.drawable.user_default_avatar);
            this.mTvAuthorName.setText("");
            this.mTvTime.setText("");
        }
        // The notice's own content goes in the share-title line, which is hidden when the content
        // is null or empty.
        if (!TextUtils.isEmpty(model.getContent())) {
            this.mTvShareTitle.setVisibility(View.VISIBLE);
            this.mTvShareTitle.setText(model.getContent());
        } else {
            this.mTvShareTitle.setVisibility(View.GONE);
        }
    }
}
