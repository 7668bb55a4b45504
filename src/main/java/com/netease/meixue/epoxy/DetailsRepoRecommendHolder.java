/*
 * Shows a row of two recommended repos side by side, each half with a cover, a reason, a title and
 * an essence badge. bindView binds the outer views first, then each half into its own
 * ViewContainer, then scales both halves from the screen width. bindRepos fills each half, or
 * hides it when its repo is null, and sets the badges and the row's top padding. On click it posts
 * a RepoTrackData and records an analytics event carrying the page id and type given to the
 * constructor.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.Map;

import rx.functions.Action1;

public class DetailsRepoRecommendHolder extends EpoxyHolder {

    @BindView(R.id.vh_details_repo_recommend_l)
    ViewGroup mLeft;
    @BindView(R.id.vh_details_repo_recommend_r)
    ViewGroup mRight;
    @BindView(R.id.vh_details_repo_recommend_l_essence)
    ImageView mLeftEssence;
    @BindView(R.id.vh_details_repo_recommend_r_essence)
    ImageView mRightEssence;

    /**
     * One container per half; their fields are set only when bindView binds them to mLeft and
     * mRight.
     */
    private ViewContainer leftContainer = new ViewContainer();
    private ViewContainer rightContainer = new ViewContainer();

    private String currentId;
    private String currentType;

    private View rootView;

    public DetailsRepoRecommendHolder(String currentId, String currentType) {
        this.currentId = currentId;
        this.currentType = currentType;
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;

        // The halves can be bound only after the outer bind above has set mLeft and mRight, and
        // updateLayout in turn needs both containers bound.
        ButterKnife.bind(leftContainer, mLeft);
        ButterKnife.bind(rightContainer, mRight);

        updateLayout(itemView.getContext());
    }

    private void updateLayout(Context context) {
        // Widths scale from a 360-wide design with 160.5-wide halves and 107-high images. For
        // example, a 1080 px screen gives 481 px per half and an image height of 320.
        int containerWidth = (int) (DeviceUtils.getScreenWidth(context) / 360.0f * 160.5f);
        int imageHeight = (int) (containerWidth / 160.5f * 107);

        ViewGroup.LayoutParams layoutParams = mLeft.getLayoutParams();
        layoutParams.width = containerWidth;
        mLeft.setLayoutParams(layoutParams);

        layoutParams = mRight.getLayoutParams();
        layoutParams.width = containerWidth;
        mRight.setLayoutParams(layoutParams);

        layoutParams = leftContainer.mImageContainer.getLayoutParams();
        layoutParams.height = imageHeight;
        leftContainer.mImageContainer.setLayoutParams(layoutParams);

        layoutParams = rightContainer.mImageContainer.getLayoutParams();
        layoutParams.height = imageHeight;
        rightContainer.mImageContainer.setLayoutParams(layoutParams);
    }

    public void bindRepos(Repo repoLeft, Repo repoRight, int position, RxBus bus) {
        // Row position p yields list positions 2p+1 and 2p+2, e.g. row 3 reports 7 and 8.
        bindItem(repoLeft, position * 2 + 1, mLeft, leftContainer, bus);
        bindItem(repoRight, position * 2 + 2, mRight, rightContainer, bus);
        updateEssence(repoLeft, repoRight);
    }

    private void updateEssence(Repo left, Repo right) {
        boolean leftEssence = left != null && EssenceChecker.isEssence(left.getEssenceStatus());
        boolean rightEssence = right != null && EssenceChecker.isEssence(right.getEssenceStatus());

        int paddingTop = 0;
        if (leftEssence || rightEssence) {
            // Either badge adds 7 dp of top padding to the whole row; the explicit zero otherwise
            // resets padding left by an earlier bind of this reused holder.
            paddingTop = DeviceUtils.dpToPx(rootView.getContext(), 7.0f);
        }
        rootView.setPadding(0, paddingTop, 0, 0);

        mLeftEssence.setVisibility(leftEssence ? View.VISIBLE : View.GONE);
        mRightEssence.setVisibility(rightEssence ? View.VISIBLE : View.GONE);
    }

    private void bindItem(final Repo repo, final int position, final ViewGroup itemView, ViewContainer container, final RxBus bus) {
        if (repo != null) {
            itemView.setVisibility(View.VISIBLE);
            if (repo.getCover() != null) {
                container.mImage.setImage(repo.getCover().getUri());
            } else {
                // Clearing the cover keeps the view from still showing the image of a repo bound
                // earlier.
                container.mImage.clearImage();
            }
            container.mReason.setText(repo.getRecommendReason());
            container.mTitle.setText(repo.getTitle());

            RxView.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Without a bus the click does nothing: no event is posted and no analytics
                    // are recorded.
                    if (bus != null) {
                        RepoTrackData trackData = new RepoTrackData(repo.getId(), position, itemView);
                        trackData.abTest = repo.mAbtest;
                        trackData.pvid = repo.mPvid;
                        bus.post(trackData);
                        trackRecommendClick(repo, position);
                    }
                }
            });
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    private void trackRecommendClick(Repo repo, int position) {
        // Keys and values alternate in the argument list. Both type entries are always sent as 3,
        // while the click call below gets the constructor's currentType separately.
        Map<String, String> extra = AnalyticsTracker.buildMap(
                "CurrentId", currentId,
                "CurrentType", String.valueOf(3),
                "type", String.valueOf(3),
                "id", repo.getId(),
                "LocationValue", String.valueOf(position),
                "abtest", repo.mAbtest,
                "pvid", repo.mPvid
        );
        AnalyticsTracker.trackClickEvent(
                "ToRepoProduct",
                "RepoDetail",
                3,
                repo.getId(),
                null,
                currentType,
                extra);
    }

    public class ViewContainer {
        @BindView(R.id.vh_details_repo_rec_image_container)
        ViewGroup mImageContainer;
        @BindView(R.id.vh_details_repo_rec_image)
        BeautyImageView mImage;
        @BindView(R.id.vh_details_repo_rec_reason)
        TextView mReason;
        @BindView(R.id.vh_details_repo_rec_title)
        TextView mTitle;
    }
}
