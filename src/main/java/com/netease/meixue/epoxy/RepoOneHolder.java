/*
 * Holds the views of a single item with an image, title, author avatar, VIP mark, author name and
 * read count, and sizes its image area when bound. bindView keeps the root view and context and
 * binds the fields. It then sets one container's width to half the screen minus a gap and another
 * container's height from that width.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class RepoOneHolder extends EpoxyHolder {
    @BindView(R.id.vh_repo_one_image)
    BeautyImageView mImage;
    @BindView(R.id.vh_repo_one_title)
    TextView mTitle;
    @BindView(R.id.vh_repo_one_author_avatar)
    BeautyImageView mAuthorAvatar;
    @BindView(R.id.vh_repo_one_author_vip)
    View mVip;
    @BindView(R.id.vh_repo_one_author_name)
    TextView mAuthorName;
    @BindView(R.id.vh_repo_one_read_count)
    TextView mReadCount;
    @BindView(R.id.vh_repo_one_image_container_w)
    View mImageContainerW;
    @BindView(R.id.vh_repo_one_image_container_h)
    View mImageContainerH;

    @BindView(R.id.vh_repo_one_top_space)
    Space mTopSpace;
    @BindView(R.id.divider)
    View divider;

    private Context context;
    private View rootView;

    @Override
    protected void bindView(View view) {
        rootView = view;
        context = view.getContext();
        // This must come before applyImageSizes, which reads the bound containers.
        ButterKnife.bind(this, view);
        applyImageSizes(view.getContext());
    }

    private void applyImageSizes(Context context) {
        // Half of the screen width minus a 3dp gap
        int width = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 3f)) / 2;

        ViewGroup.LayoutParams layoutParams = mImageContainerW.getLayoutParams();
        layoutParams.width = width;
        mImageContainerW.setLayoutParams(layoutParams);

        // Keeps a 186:124 aspect ratio for the image
        layoutParams = mImageContainerH.getLayoutParams();
        // Example: a width of 535 gives 535 / 186 * 124 = 356.67, which the cast truncates to 356.
        layoutParams.height = (int) (width / 186f * 124f);
        mImageContainerH.setLayoutParams(layoutParams);
    }
}
