/*
 * Injects the seven views of QuestionDetailHeadHolder from the source by id and clears them again
 * on unbind. The constructor fills every field at once. unbind nulls them and drops the target, so
 * it can succeed only once for each binding.
 */
package com.netease.meixue.epoxy.questions;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.CustomEllipsisTextView;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class QuestionDetailHeadHolder_ViewBinding<T extends QuestionDetailHeadHolder> implements Unbinder {
  protected T target;

  public QuestionDetailHeadHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is missing from the source or the
    // view is not of the given type, and the quoted field name goes into that message.
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_question_detail_head_title, "field 'mTitleText'", TextView.class);
    target.mContentText = finder.findRequiredViewAsType(source, R.id.vh_question_detail_head_content, "field 'mContentText'", CustomEllipsisTextView.class);
    target.mFollowText = finder.findRequiredViewAsType(source, R.id.vh_question_detail_head_follow, "field 'mFollowText'", FollowView.class);
    // mContentFold is declared as a plain View, so it is looked up without a type check.
    target.mContentFold = finder.findRequiredView(source, R.id.vh_question_detail_content_fold, "field 'mContentFold'");
    target.mReadFollowCountText = finder.findRequiredViewAsType(source, R.id.vh_question_detail_head_read_follow_count_text, "field 'mReadFollowCountText'", TextView.class);
    target.mImage = finder.findRequiredViewAsType(source, R.id.vh_question_detail_image, "field 'mImage'", BeautyImageView.class);
    target.mCategoryLabel = finder.findRequiredViewAsType(source, R.id.category_label, "field 'mCategoryLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTitleText = null;
    target.mContentText = null;
    target.mFollowText = null;
    target.mContentFold = null;
    target.mReadFollowCountText = null;
    target.mImage = null;
    target.mCategoryLabel = null;

    this.target = null;
  }
}
