/*
 * Holds the views of one list row that shows two notes side by side, and sizes both columns to the
 * screen. On bindView, the row-level views are found first. Each column and author view group is
 * then bound to its own container, so the same child ids resolve to separate view instances per
 * side. Finally applyImageSize sets the widths and square image heights. applyImageSize reads
 * fields filled by bindView, so it only works after bindView has run.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.BeautyImageView;

public class TwoNoteHolder extends EpoxyHolder {

    /**
     * These four groups are required lookups, and each one must hold a full copy of the column or
     * author layout ids.
     */
    @BindView(R.id.vh_two_note_l)
    ViewGroup mLeft;
    @BindView(R.id.vh_two_note_r)
    ViewGroup mRight;
    @BindView(R.id.vh_two_note_author_l)
    ViewGroup mAuthorLeft;
    @BindView(R.id.vh_two_note_author_r)
    ViewGroup mAuthorRight;

    /**
     * There is one container per side. Binding each one against its own parent view keeps the left
     * and right children apart even though they share ids.
     */
    private ViewContainer leftContainer = new ViewContainer();
    private ViewContainer rightContainer = new ViewContainer();
    private AuthorViewContainer authorLeftContainer = new AuthorViewContainer();
    private AuthorViewContainer authorRightContainer = new AuthorViewContainer();

    private Context context;

    /**
     * Nothing shown here assigns layoutMode, so it keeps its default 0 and the case 0 sizing is
     * the branch that runs. Any other value would leave all sizes as the layout file sets them.
     */
    private int layoutMode;

    @Override
    protected void bindView(View rootView) {
        context = rootView.getContext();
        // This must run before the container binds, because mLeft, mRight, mAuthorLeft and
        // mAuthorRight are null until it fills them.
        ButterKnife.bind(this, rootView);

        // Each container is bound against a column view rather than the root, so its lookups only
        // search that column's subtree.
        ButterKnife.bind(leftContainer, mLeft);
        ButterKnife.bind(rightContainer, mRight);
        ButterKnife.bind(authorLeftContainer, mAuthorLeft);
        ButterKnife.bind(authorRightContainer, mAuthorRight);

        // Sizing comes last, because it reads the image containers that the binds above have just
        // set.
        applyImageSize(rootView.getContext());
    }

    /**
     * This method changes the existing LayoutParams objects and sets them back on each view, which
     * makes the views take the new size. Calling it before bindView fails on null view fields.
     */
    public void applyImageSize(Context context) {
        int width;
        int height;
        switch (layoutMode) {
            case 0: {
                // Two equal columns with a 3dp gap between them; square images
                width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 3f)) / 2;
                // For example, a 1080px screen at 3x density gives 3dp = 9px, so (1080 - 9) / 2 =
                // 535 after integer division. Each image is then 535 by 535.
                height = width;

                ViewGroup.LayoutParams imgParamsL, imgParamsR;
                imgParamsL = leftContainer.mImageContainer.getLayoutParams();
                imgParamsR = rightContainer.mImageContainer.getLayoutParams();
                imgParamsL.width = width;
                imgParamsL.height = height;
                leftContainer.mImageContainer.setLayoutParams(imgParamsL);
                imgParamsR.width = width;
                imgParamsR.height = height;
                rightContainer.mImageContainer.setLayoutParams(imgParamsR);

                // The column and author groups get the image width but keep their height, so each
                // author row lines up under its image.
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

    /**
     * Holds the views of one column. They are bound with required lookups, so all four are
     * non-null after binding.
     */
    static class ViewContainer {
        @BindView(R.id.vh_two_note_image_container)
        ViewGroup mImageContainer;
        @BindView(R.id.vh_two_note_image)
        BeautyImageView mImage;
        @BindView(R.id.vh_two_note_title)
        TextView mTitle;
        @BindView(R.id.vh_two_note_content)
        TextView mContent;
    }

    /**
     * Holds the author-row views of one column. They are bound with optional lookups, so any of
     * these fields can be null.
     */
    static class AuthorViewContainer {
        @BindView(R.id.vh_two_note_author_avatar)
        BeautyImageView mAuthorAvatar;
        @BindView(R.id.vh_two_note_author_vip)
        View mAuthorVip;
        @BindView(R.id.vh_two_note_author_name)
        TextView mAuthorName;
        @BindView(R.id.vh_two_note_praise_container)
        View mPraiseContainer;
        @BindView(R.id.vh_two_note_praise_view)
        ImageView mPraiseView;
        @BindView(R.id.vh_two_note_praise_count)
        TextView mPraiseCount;
        @BindView(R.id.vh_two_note_author_praise_echo)
        View mPraiseEcho;
    }
}
