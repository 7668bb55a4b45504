/*
 * Fills the fifteen view fields of a ComposeQaAnswerHolder from their ids in source when
 * constructed, and nulls the same fifteen in unbind before dropping its target.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * @see ComposeQaAnswerHolder_ViewBinder
 */
public class ComposeQaAnswerHolder_ViewBinding<T extends ComposeQaAnswerHolder> implements
        Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null as a sign that it has
     * already run.
     */
    protected T target;

    public ComposeQaAnswerHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The fields are package-private on the holder and assigned directly, so this class has to
        // stay in the holder's package.
        target.mAvatar = finder.findRequiredViewAsType(source, R.id.cqa_ans_avatar, "field 'mAvatar'",
                BeautyImageView.class);
        // findRequiredView returns a plain View and is used where the holder declares the field as
        // View; the AsType variant also requires the view to be of the given class.
        target.mVipIcon = finder.findRequiredView(source, R.id.cqa_ans_vip, "field 'mVipIcon'");
        target.mUsernameText = finder.findRequiredViewAsType(source, R.id.cqa_ans_username, "field 'mUsernameText'",
                TextView.class);
        target.mTitleText = finder.findRequiredViewAsType(source, R.id.cqa_ans_title, "field 'mTitleText'",
                TextView.class);
        target.mContentText = finder.findRequiredViewAsType(source, R.id.cqa_ans_content, "field 'mContentText'",
                TextView.class);
        target.mImagesContainer = finder.findRequiredViewAsType(source, R.id.cqa_ans_img_container,
                "field 'mImagesContainer'", ViewGroup.class);
        target.mImage1 = finder.findRequiredViewAsType(source, R.id.cqa_ans_img_1, "field 'mImage1'",
                BeautyImageView.class);
        target.mImage2 = finder.findRequiredViewAsType(source, R.id.cqa_ans_img_2, "field 'mImage2'",
                BeautyImageView.class);
        target.mImage3 = finder.findRequiredViewAsType(source, R.id.cqa_ans_img_3, "field 'mImage3'",
                BeautyImageView.class);
        // mImageContainer3 is the ViewGroup wrapping the third slot, separate from mImage3, and it
        // is the one the holder's resizeImages sizes.
        target.mImageContainer3 = finder.findRequiredViewAsType(source, R.id.cqa_ans_img_c_3,
                "field 'mImageContainer3'", ViewGroup.class);
        target.mMultiImagesLabel = finder.findRequiredView(source, R.id.cqa_ans_img_multi_label,
                "field 'mMultiImagesLabel'");
        target.mCommentCountText = finder.findRequiredViewAsType(source, R.id.cqa_ans_comment_count_text,
                "field 'mCommentCountText'", TextView.class);
        target.mPraiseCountText = finder.findRequiredViewAsType(source, R.id.cqa_ans_praise_count_text,
                "field 'mPraiseCountText'", TextView.class);
        target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.cqa_ans_praise_icon, "field 'mPraiseIcon'",
                ImageView.class);
        target.mPraiseResponder = finder.findRequiredView(source, R.id.cqa_ans_praise_responder,
                "field 'mPraiseResponder'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throwing makes a second unbind fail loudly instead of nulling a holder that is already
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Every bound field is nulled so the holder keeps no references to the detached item's
        // views.
        target.mAvatar = null;
        target.mVipIcon = null;
        target.mUsernameText = null;
        target.mTitleText = null;
        target.mContentText = null;
        target.mImagesContainer = null;
        target.mImage1 = null;
        target.mImage2 = null;
        target.mImage3 = null;
        target.mImageContainer3 = null;
        target.mMultiImagesLabel = null;
        target.mCommentCountText = null;
        target.mPraiseCountText = null;
        target.mPraiseIcon = null;
        target.mPraiseResponder = null;

        // Cleared after the fields so a later call is caught by the check above.
        this.target = null;
    }
}
