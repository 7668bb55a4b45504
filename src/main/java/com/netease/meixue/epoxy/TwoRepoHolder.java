/*
 * Holds the views of a list row that shows two repos side by side, and sizes both columns to the
 * screen. bindView first finds the four row-level groups, then binds each to its own container so
 * shared child ids resolve per side, and then calls applyImageSize. Images get the column width
 * and two-thirds of that as their height. The sizing reads fields that bindView fills, so the
 * binds must come first.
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
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class TwoRepoHolder extends EpoxyHolder {

    @BindView(R.id.vh_two_repo_l)
    ViewGroup mLeft;
    @BindView(R.id.vh_two_repo_r)
    ViewGroup mRight;
    @BindView(R.id.vh_two_repo_author_l)
    ViewGroup mAuthorLeft;
    @BindView(R.id.vh_two_repo_author_r)
    ViewGroup mAuthorRight;

    /**
     * Separate containers per side let identical child ids in the left and right columns map to
     * different view instances.
     */
    private ViewContainer leftContainer = new ViewContainer();
    private ViewContainer rightContainer = new ViewContainer();
    private AuthorViewContainer authorLeftContainer = new AuthorViewContainer();
    private AuthorViewContainer authorRightContainer = new AuthorViewContainer();

    private Context context;

    /**
     * No shown code sets layoutMode, so it stays 0 and the case 0 branch does the sizing.
     */
    private int layoutMode;

    @Override
    protected void bindView(View rootView) {
        context = rootView.getContext();
        // This fills mLeft, mRight, mAuthorLeft and mAuthorRight, which the container binds below
        // need as their roots.
        ButterKnife.bind(this, rootView);

        ButterKnife.bind(leftContainer, mLeft);
        ButterKnife.bind(rightContainer, mRight);
        ButterKnife.bind(authorLeftContainer, mAuthorLeft);
        ButterKnife.bind(authorRightContainer, mAuthorRight);

        // Sizing runs last, because it depends on mImageContainer being bound in both column
        // containers.
        applyImageSize(rootView.getContext());
    }

    private void applyImageSize(Context context) {
        int width;
        int height;
        switch (layoutMode) {
            case 0: {
                // Two equal columns with a 3dp gap between them; images at 3:2
                width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 3f)) / 2;
                // Continuing the example, a 535px column gives 535 / 3f * 2 = 356.67, and the cast
                // truncates that to a 356px image height.
                height = (int) (width / 3f * 2);
                ViewGroup.LayoutParams imgParamsL, imgParamsR;
                imgParamsL = leftContainer.mImageContainer.getLayoutParams();
                imgParamsR = rightContainer.mImageContainer.getLayoutParams();
                imgParamsL.width = width;
                imgParamsL.height = height;
                leftContainer.mImageContainer.setLayoutParams(imgParamsL);
                imgParamsR.width = width;
                imgParamsR.height = height;
                rightContainer.mImageContainer.setLayoutParams(imgParamsR);

                // The column and author groups only get the image width, so the author row matches
                // its image while its height stays as laid out.
                ViewGroup.LayoutParams paramsL, paramsR, authorLayoutL, authorLayoutR;
                paramsL = mLeft.getLayoutParams();
                paramsR = mRight.getLayoutParams();
                authorLayoutL = mAuthorLeft.getLayoutParams();
                authorLayoutR = mAuthorRight.getLayoutParams();
                paramsL.width = width;
                authorLayoutL.width = width;
                paramsR.width = width;
                authorLayoutR.width = width;
                mLeft.setLayoutParams(paramsL);
                mAuthorLeft.setLayoutParams(authorLayoutL);
                mRight.setLayoutParams(paramsR);
                mAuthorRight.setLayoutParams(authorLayoutR);
            }
        }
    }

    static class ViewContainer {
        @BindView(R.id.vh_two_repo_image_container)
        ViewGroup mImageContainer;
        @BindView(R.id.vh_two_repo_image)
        BeautyImageView mImage;
        @BindView(R.id.vh_two_repo_title)
        TextView mTitle;
    }

    /**
     * The author views here are bound optionally, so any field may be null if the author layout
     * omits that id.
     */
    static class AuthorViewContainer {
        @BindView(R.id.vh_two_repo_avatar)
        BeautyImageView mAvatar;
        @BindView(R.id.vh_two_repo_vip)
        View mVip;
        @BindView(R.id.vh_two_repo_author_name)
        TextView mAuthorName;
        @BindView(R.id.vh_two_repo_read_count)
        TextView mReadCount;
    }
}
