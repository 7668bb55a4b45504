/*
 * Shows one row of two related-video cards, left and right, each drawn into its own ViewContainer.
 * bindView binds the row's two column groups, then binds each container to its group, then sizes
 * both columns to half the usable screen width with a 168:94 cover area. bind stores the RxBus and
 * fills both columns. A tap on a filled column posts a RelatedVideoEvent with the video's id,
 * abtest, pvid and list index.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.VideoSimple;
import com.netease.meixue.event.RelatedVideoEvent;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class VideoDetailsRecoHolder extends EpoxyHolder {
    @BindView(R.id.vh_video_details_reco_l)
    ViewGroup mLVg;

    @BindView(R.id.vh_video_details_reco_r)
    ViewGroup mRVg;

    private ViewContainer leftContainer = new ViewContainer();

    private ViewContainer rightContainer = new ViewContainer();

    private View rootView;
    /**
     * Read when a column is tapped, so taps post to the bus given by the latest bind.
     */
    private RxBus dataSource;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // These two binds need mLVg and mRVg, which the first bind assigns. applyLayoutSizes needs
        // rootView and both containers' image containers, so the order of these steps is fixed.
        ButterKnife.bind(leftContainer, mLVg);
        ButterKnife.bind(rightContainer, mRVg);
        rootView = itemView;
        applyLayoutSizes();
    }

    /**
     * position is the row index, and each row holds two videos, so row 3 gives indexes 6 and 7.
     */
    public void bind(RxBus dataSource, VideoSimple left, VideoSimple right, int position) {
        this.dataSource = dataSource;
        bindItem(left, leftContainer, mLVg, position * 2);
        bindItem(right, rightContainer, mRVg, position * 2 + 1);
    }

    private void bindItem(final VideoSimple video, ViewContainer container, ViewGroup group, final int position) {
        if (video != null) {
            group.setVisibility(View.VISIBLE);
            // Mode 1 uses the vertical cover; if its URL is empty, the horizontal cover shows the
            // default image instead. Any other mode uses the horizontal cover and falls back to
            // the default image when the URL is empty.
            if (video.mode == 1) {
                container.mCoverViewLong.setVisibility(View.VISIBLE);
                container.mCoverView.setVisibility(View.GONE);
                container.mCoverViewLong.setImage(video.cover);
                if (TextUtils.isEmpty(video.cover)) {
                    container.mCoverView.setVisibility(View.VISIBLE);
                    container.mCoverViewLong.setVisibility(View.GONE);
                    container.mCoverView.setImage(R.drawable.video_cover_default);
                }
            } else {
                container.mCoverView.setVisibility(View.VISIBLE);
                container.mCoverViewLong.setVisibility(View.GONE);
                container.mCoverView.setImage(video.cover);
                if (TextUtils.isEmpty(video.cover)) {
                    container.mCoverView.setImage(R.drawable.video_cover_default);
                }
            }
            container.mTitle.setText(video.title);

            RxView.clicks(group).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    dataSource.post(new RelatedVideoEvent(video.id, video.abtest, video.pvid, position));
                }
            });
        } else {
            // INVISIBLE, unlike GONE, keeps the empty column's space in the row.
            group.setVisibility(View.INVISIBLE);
        }
    }

    static class ViewContainer {
        @BindView(R.id.vh_details_single_reco_image_horizontal)
        BeautyImageView mCoverView;

        @BindView(R.id.vh_details_single_reco_image_vertical)
        BeautyImageView mCoverViewLong;

        @BindView(R.id.vh_details_single_reco_title)
        TextView mTitle;

        @BindView(R.id.vh_details_single_reco_image_container)
        ViewGroup mImageContainer;
    }

    // Two columns side by side; the cover keeps a 168:94 ratio
    private void applyLayoutSizes() {
        Context context = rootView.getContext();
        float horizontalMarginsDp = 41.0F;
        float padding = 16.0F;
        float marginDp = 16.0F;
        // Worked example: with a 1080 px screen at density 3, 41 dp is 123 px, leaving 957. Each
        // column is 957 / 2 = 478 px by integer division, and its cover is 478 / 168 × 94 ≈ 267.4,
        // truncated to 267 px.
        int screenWidth = DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, horizontalMarginsDp);
        int itemWidth = screenWidth / 2;
        int imageHeight = (int) ((float) itemWidth / 168 * 94);

        ViewGroup.MarginLayoutParams rootLParams = (ViewGroup.MarginLayoutParams) mLVg.getLayoutParams();
        rootLParams.width = itemWidth;
        // The left column gets a 16 dp start margin and the right one a 16 dp end margin; padding
        // and marginDp hold the same value.
        rootLParams.setMargins(DeviceUtils.dpToPx(context, padding), 0, 0, 0);
        mLVg.setLayoutParams(rootLParams);

        rootLParams = (ViewGroup.MarginLayoutParams) mRVg.getLayoutParams();
        rootLParams.width = itemWidth;
        rootLParams.setMargins(0, 0, DeviceUtils.dpToPx(context, marginDp), 0);
        mRVg.setLayoutParams(rootLParams);

        ViewGroup.LayoutParams lParams = leftContainer.mImageContainer.getLayoutParams();
        lParams.height = imageHeight;
        leftContainer.mImageContainer.setLayoutParams(lParams);

        lParams = rightContainer.mImageContainer.getLayoutParams();
        lParams.height = imageHeight;
        rightContainer.mImageContainer.setLayoutParams(lParams);
    }
}
