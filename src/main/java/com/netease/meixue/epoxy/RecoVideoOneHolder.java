/*
 * Holds the views of a single-video recommend card: cover, author avatar, vip mark, author name,
 * play count, title and duration. bindView binds them and keeps the root view and its context in
 * fields.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class RecoVideoOneHolder extends EpoxyHolder {

    @BindView(R.id.vh_reco_one_video_cover)
    BeautyImageView mCoverView;

    @BindView(R.id.vh_reco_one_video_author_avatar)
    BeautyImageView mAuthorAvatarView;

    @BindView(R.id.vh_reco_one_video_author_vip)
    View mAuthorVipView;

    @BindView(R.id.vh_reco_one_video_author_name)
    TextView mAuthorNameText;

    @BindView(R.id.vh_reco_one_video_author_play_count)
    TextView mPlayCountText;

    @BindView(R.id.vh_reco_one_video_author_title)
    TextView mTitleText;

    @BindView(R.id.vh_reco_one_video_duration)
    TextView mDurationText;

    private View view;

    private Context context;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);

        this.view = view;

        context = view.getContext();
    }

}
