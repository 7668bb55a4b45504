/*
 * Holds one row of two video cards, each with a content column and an author row, and sizes them
 * so the two split the screen width. bindView first binds the holder's four column groups. It then
 * binds each of four small containers to its own group, so the same child ids resolve separately
 * per column. applyItemWidth runs last because it reads the cover containers that those inner
 * bindings set.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class RecoVideoTwoHolder extends EpoxyHolder {
    /**
     * There are two containers of each kind, one per column; each is created with the holder, and
     * binding fills only its fields.
     */
    private ContentViewContainer contentLeft = new ContentViewContainer();
    private ContentViewContainer contentRight = new ContentViewContainer();

    private AuthorViewContainer authorLeft = new AuthorViewContainer();
    private AuthorViewContainer authorRight = new AuthorViewContainer();

    @BindView(R.id.vh_reco_two_video_l)
    ViewGroup mContentL;
    @BindView(R.id.vh_reco_two_video_r)
    ViewGroup mContentR;

    @BindView(R.id.vh_reco_two_video_author_l)
    ViewGroup mAuthorL;
    @BindView(R.id.vh_reco_two_video_author_r)
    ViewGroup mAuthorR;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        // This needs mContentL from the line above. Searching only inside that group keeps the
        // left card's views apart from the right card's, which share the same ids.
        ButterKnife.bind(contentLeft, mContentL);
        ButterKnife.bind(contentRight, mContentR);
        ButterKnife.bind(authorLeft, mAuthorL);
        ButterKnife.bind(authorRight, mAuthorR);

        applyItemWidth(view.getContext());
    }

    private void applyItemWidth(Context context) {
        // Two columns side by side, separated by a 3dp gap
        int width = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 3f)) / 2;

        // Example: a 1080 px screen with a 9 px gap gives (1080 - 9) / 2 = 535, with the half
        // pixel dropped by integer division. Every column part below gets this width.
        ViewGroup.LayoutParams layoutParams = mContentL.getLayoutParams();
        layoutParams.width = width;
        mContentL.setLayoutParams(layoutParams);

        // The params are edited in place and then set back; setLayoutParams is what makes the view
        // request a new layout.
        mContentR.getLayoutParams().width = width;
        mContentR.setLayoutParams(mContentR.getLayoutParams());

        layoutParams = contentLeft.mCoverContainer.getLayoutParams();
        // The cover is square: 535 x 535 in the example above.
        layoutParams.height = width;
        layoutParams.width = width;
        contentLeft.mCoverContainer.setLayoutParams(layoutParams);

        layoutParams = contentRight.mCoverContainer.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        contentRight.mCoverContainer.setLayoutParams(layoutParams);

        // The author rows take the column width so each lines up under its card.
        layoutParams = mAuthorL.getLayoutParams();
        layoutParams.width = width;
        mAuthorL.setLayoutParams(layoutParams);
        layoutParams = mAuthorR.getLayoutParams();
        layoutParams.width = width;
        mAuthorR.setLayoutParams(layoutParams);
    }

    static class ContentViewContainer {
        @BindView(R.id.vh_reco_two_video_s_cover_container)
        ViewGroup mCoverContainer;
        @BindView(R.id.vh_reco_two_video_s_cover_horizontal)
        BeautyImageView mCoverHorizontal;
        @BindView(R.id.vh_reco_two_video_s_cover_vertical)
        BeautyImageView mCoverVertical;
        @BindView(R.id.vh_reco_two_video_s_duration)
        TextView mDurationText;
        @BindView(R.id.vh_reco_two_video_s_title)
        TextView mContentText;
    }

    static class AuthorViewContainer {
        @BindView(R.id.vh_reco_two_video_author_s_avatar)
        BeautyImageView mAuthorAvatar;
        @BindView(R.id.vh_reco_two_video_author_s_vip)
        View mVip;
        @BindView(R.id.vh_reco_two_video_author_s_name)
        TextView mAuthorNameText;
        @BindView(R.id.vh_reco_two_video_author_s_play_count)
        TextView mPlayCountText;
    }
}
