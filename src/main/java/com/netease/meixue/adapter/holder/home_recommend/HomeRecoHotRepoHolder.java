/*
 * Shows two repo cards side by side. Each card has an image, a trimmed title and a read count, and
 * tapping a card opens that repo's detail page. The constructor sizes both images and containers
 * to half the screen width, with images in a 3:2 shape. bind fills each side on its own and hides
 * a side whose repo is null.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.navigation.AppRouter;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class HomeRecoHotRepoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.home_reco_hot_repo_l_container)
    ViewGroup mLContainer;
    @BindView(R.id.home_reco_hot_repo_r_container)
    ViewGroup mRContainer;
    @BindView(R.id.home_reco_hot_repo_l_image)
    BeautyImageView mLImage;
    @BindView(R.id.home_reco_hot_repo_r_image)
    BeautyImageView mRImage;
    @BindView(R.id.home_reco_hot_repo_l_title)
    TextView mLTitleText;
    @BindView(R.id.home_reco_hot_repo_r_title)
    TextView mRTitleText;
    @BindView(R.id.home_reco_hot_repo_l_viewed_count)
    TextView mLViewCountText;
    @BindView(R.id.home_reco_hot_repo_r_viewed_count)
    TextView mRViewCountText;

    private Context context;
    private AppRouter router;

    public HomeRecoHotRepoHolder(ViewGroup parent, AppRouter router) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_home_reco_hot_repo, parent, false));
        ButterKnife.bind(this, itemView);

        this.router = router;
        context = parent.getContext();

        // Half the screen after a 3dp gap. For example, (1080 - 9) / 2 = 535 when 3dp is 9px.
        final int itemWidth = (DisplayUtils.getScreenWidth(parent.getContext())
                - DisplayUtils.dpToPx(parent.getContext(), 3.0F)) / 2;
        // The height is two thirds of the width, and the int cast truncates. 535 / 3 * 2 is about
        // 356.67, which becomes 356.
        final int itemHeight = (int) ((float) itemWidth / 3.0F * 2.0F);
        ViewGroup.LayoutParams lLayoutParams = mLImage.getLayoutParams();
        ViewGroup.LayoutParams rLayoutParams = mRImage.getLayoutParams();
        lLayoutParams.width = itemWidth;
        lLayoutParams.height = itemHeight;
        mLImage.setLayoutParams(lLayoutParams);
        rLayoutParams.width = itemWidth;
        rLayoutParams.height = itemHeight;
        mRImage.setLayoutParams(rLayoutParams);

        // Only the container widths are set here, so their heights come from the layout.
        lLayoutParams = mLContainer.getLayoutParams();
        rLayoutParams = mRContainer.getLayoutParams();
        lLayoutParams.width = itemWidth;
        rLayoutParams.width = itemWidth;
        mLContainer.setLayoutParams(lLayoutParams);
        mRContainer.setLayoutParams(rLayoutParams);
    }

    public void bind(final Repo leftRepo, final Repo rightRepo) {
        if (leftRepo != null) {
            mLContainer.setVisibility(View.VISIBLE);
            mLImage.setImage(leftRepo.getImageUrl());
            // A null title is passed through as null, so trim is never called on it.
            mLTitleText.setText(leftRepo.getTitle() == null ? null : leftRepo.getTitle().trim());
            // The read count is shown as its plain decimal value.
            mLViewCountText.setText(String.valueOf(leftRepo.getReadCount()));
            // Each bind subscribes to a new click stream on the container. throttleFirst lets the
            // first tap through and drops repeats for 800ms.
            RxView.clicks(mLContainer)
                    .throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            router.openRepoDetail(context, leftRepo.getId());
                        }
                    });
        } else {
            // INVISIBLE keeps the empty column's space, so the right card stays in place.
            mLContainer.setVisibility(View.INVISIBLE);
        }

        if (rightRepo != null) {
            mRContainer.setVisibility(View.VISIBLE);
            mRImage.setImage(rightRepo.getImageUrl());
            mRTitleText.setText(rightRepo.getTitle() != null ? rightRepo.getTitle().trim() : null);
            mRViewCountText.setText(String.valueOf(rightRepo.getReadCount()));
            RxView.clicks(mRContainer)
                    .throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            router.openRepoDetail(context, rightRepo.getId());
                        }
                    });
        } else {
            // Same as the left side. A null right repo leaves a space-holding blank column.
            mRContainer.setVisibility(View.INVISIBLE);
        }
    }
}
