/*
 * Connects all twenty CollectionAnswerHolder view fields to views in the source and clears them
 * again. Every lookup is required, so a layout lacking any of these ids fails when the holder is
 * bound, not later in bindAnswer or resizeImages. Fields declared as plain View or ViewGroup are
 * checked only as far as those types. unbind nulls the same twenty fields, then drops the target
 * so that any later unbind call fails.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CollectionAnswerHolder_ViewBinding<T extends CollectionAnswerHolder> implements Unbinder {
  protected T target;

  public CollectionAnswerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The avatar and all three thumbnails must be BeautyImageView, because the holder loads images
    // into them and clears the avatar.
    target.mAuthorAvatar = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_author_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    // The VIP mark, divider and the comment and praise containers are plain View fields, so
    // findRequiredView is used without a class check.
    target.mVipIcon = finder.findRequiredView(source, R.id.vh_composite_qa_answer_author_vip, "field 'mVipIcon'");
    target.mAuthorName = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_author_name, "field 'mAuthorName'", TextView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_title, "field 'mTitleText'", TextView.class);
    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_content, "field 'mContentText'", TextView.class);
    target.mDivider = finder.findRequiredView(source, R.id.vh_composite_qa_answer_divider, "field 'mDivider'");
    // The images strip and the slot 2 wrapper are ViewGroup fields, since the holder resizes them
    // and toggles their visibility.
    target.mImagesContainer = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_images, "field 'mImagesContainer'", ViewGroup.class);
    target.mImage0 = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_image_0, "field 'mImage0'", BeautyImageView.class);
    target.mImage1 = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_image_1, "field 'mImage1'", BeautyImageView.class);
    // The wrapper and the image inside it are separate lookups: the wrapper handles sizing and
    // visibility, while the inner image takes the URL.
    target.mImage2Wrapper = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_image_2_wrapper, "field 'mImage2Wrapper'", ViewGroup.class);
    target.mImage2 = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_image_2, "field 'mImage2'", BeautyImageView.class);
    // The count label's id starts with "vvh", unlike the others, and must match the layout exactly
    // as written.
    target.mMultiImageText = finder.findRequiredViewAsType(source, R.id.vvh_composite_qa_answer_image_multi_label, "field 'mMultiImageText'", TextView.class);
    target.mCommentContainer = finder.findRequiredView(source, R.id.vh_composite_qa_answer_comment_container, "field 'mCommentContainer'");
    target.mCommentCountText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_comment_text, "field 'mCommentCountText'", TextView.class);
    target.mPraiseContainer = finder.findRequiredView(source, R.id.vh_composite_qa_answer_praise_container, "field 'mPraiseContainer'");
    target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseCountText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_praise_text, "field 'mPraiseCountText'", TextView.class);
    // The expert divider, container and content are bound like the rest, so the layout must
    // contain these ids too.
    target.mExpertDivider = finder.findRequiredView(source, R.id.vh_composite_qa_answer_expert_divider, "field 'mExpertDivider'");
    target.mExpertContainer = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_expert_container, "field 'mExpertContainer'", ViewGroup.class);
    target.mExpertContent = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_answer_expert_content, "field 'mExpertContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAuthorAvatar = null;
    target.mVipIcon = null;
    target.mAuthorName = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mDivider = null;
    target.mImagesContainer = null;
    target.mImage0 = null;
    target.mImage1 = null;
    target.mImage2Wrapper = null;
    target.mImage2 = null;
    target.mMultiImageText = null;
    target.mCommentContainer = null;
    target.mCommentCountText = null;
    target.mPraiseContainer = null;
    target.mPraiseIcon = null;
    target.mPraiseCountText = null;
    target.mExpertDivider = null;
    target.mExpertContainer = null;
    target.mExpertContent = null;

    // Dropping the target last marks the binding as cleared, which a repeat unbind checks for.
    this.target = null;
  }
}
