/*
 * Fills one repo card in a list from a RepoSummary. The constructor binds the views with
 * ButterKnife, sizes the cover once from the screen metrics and styles the avatar; it must bind
 * first because every later step touches those fields. bind then runs for each item shown and sets
 * the cover, the optional attachment overlay, the title, the counts, the author row and the tap
 * action. A tap looks up the AppComponent from the application, then opens either the login
 * intercept or the repo details depending on the account's login state.
 */
package com.netease.meixue.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class RepoListRepoHolder extends BaseRepoListHolder {

    @BindView(R.id.iv_cover)
    BeautyImageView mCover;

    @BindView(R.id.repo_cover_mask)
    View mCoverMask;

    @BindView(R.id.cover_attachment)
    BeautyImageView mCoverAttachment;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_read_count)
    TextView mReadCount;

    @BindView(R.id.tv_like_count)
    TextView mLikeCount;

    @BindView(R.id.author_layout)
    View mAuthorLayout;

    @BindView(R.id.author_avatar)
    BeautyImageView mAuthorAvatar;

    @BindView(R.id.author_name)
    TextView mAuthorName;

    public RepoListRepoHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        Context context = itemView.getContext();
        RelativeLayout.LayoutParams coverLayoutParams = (RelativeLayout.LayoutParams) mCover.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Cover width is half the screen width minus 5dp; for example, a 1080px wide screen at
        // density 3 gives 540 - 15 = 525px.
        coverLayoutParams.width = (int) ((dm.widthPixels / 2) - dm.density * 5);
        // Height keeps a 3:2 ratio using integer division, so a width of 525 gives 525 * 2 / 3 =
        // 350px.
        coverLayoutParams.height = coverLayoutParams.width * 2 / 3;
        // The layout params were changed in place rather than passed through setLayoutParams, so a
        // layout pass has to be requested for the new size to apply.
        mCover.requestLayout();
        mAuthorAvatar.setCircle();
        mAuthorAvatar.getHierarchy().setPlaceholderImage(R.drawable.user_default_avatar);
    }

    @Override
    public void bind(final RepoSummary repo, boolean showUserInfo) {
        // A null or empty cover URL shows a centred placeholder drawable on the empty background
        // instead of loading an image.
        if (TextUtils.isEmpty(repo.getCover())) {
            mCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
            mCover.setBackgroundResource(R.drawable.repo_empty_background);
            mCover.setImage(R.drawable.img_empty);
        } else {
            // cover image source 3 gets the product background
            if (repo.getCoverImageSource() == 3) {
                mCover.setBackgroundResource(R.drawable.repo_product_background);
                // FIT_CENTER keeps the whole image visible inside the product background, while
                // the other sources use CENTER_CROP, which fills the cover and crops the overflow.
                mCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            } else {
                mCover.setBackgroundResource(R.drawable.repo_image_background);
                mCover.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            }
            mCover.setImage(repo.getCover());
        }
        // The mask and the attachment are shown or hidden together. Holders are recycled, so both
        // branches set visibility explicitly; otherwise the previous item's state would remain.
        if (TextUtils.isEmpty(repo.getCoverAttachmentUrl())) {
            mCoverMask.setVisibility(View.GONE);
            mCoverAttachment.setVisibility(View.GONE);
        } else {
            mCoverMask.setVisibility(View.VISIBLE);
            mCoverAttachment.setVisibility(View.VISIBLE);
            mCoverAttachment.setImage(repo.getCoverAttachmentUrl());
        }
        mTitle.setText(repo.getTitle());
        mReadCount.setText(StringUtils.formatCount10k(itemView.getContext(), repo.getReadCount()));
        mLikeCount.setText(StringUtils.formatCount10k(itemView.getContext(), repo.getLikeCount()));
        // Each bind replaces the earlier listener with one that captures this item's repo, so a
        // tap always uses the id of the repo currently bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context ctx = v.getContext();
                // The application context is cast to AndroidApplication at tap time to reach the
                // shared account manager and navigator.
                AppComponent component = ((AndroidApplication) ctx.getApplicationContext()).getAppComponent();
                if (!component.accountManager().isLoggedIn()) {
                    component.activityNavigator().openLoginIntercept(ctx);
                } else {
                    component.activityNavigator().openRepoDetails(ctx, repo.getId());
                }
            }
        });
        // With user info, the like count is hidden and the author row is shown instead. This
        // branch reads repo.getAuthor() without a null check.
        if (showUserInfo) {
            mLikeCount.setVisibility(View.GONE);

            mAuthorLayout.setVisibility(View.VISIBLE);
            mAuthorAvatar.setImage(repo.getAuthor().avatarUrl);
            mAuthorName.setText(repo.getAuthor().name);
        } else {
            mLikeCount.setVisibility(View.VISIBLE);

            mAuthorLayout.setVisibility(View.GONE);
        }
    }

}
