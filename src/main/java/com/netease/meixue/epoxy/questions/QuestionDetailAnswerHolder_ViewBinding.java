/*
 * Connects every bound view field of QuestionDetailAnswerHolder to its layout view. The
 * constructor looks up seventeen required views in the source and assigns them to the holder, and
 * unbind nulls the same fields and drops the target. The holder's bindView reads mText and the
 * image views right after ButterKnife.bind returns, so these lookups must have completed by then.
 */
package com.netease.meixue.epoxy.questions;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class QuestionDetailAnswerHolder_ViewBinding<T extends QuestionDetailAnswerHolder>
    implements Unbinder {
  /**
   * Holds the holder until unbind; once this is null, a second unbind throws.
   */
  protected T target;

  public QuestionDetailAnswerHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: an id missing from the source fails with the quoted field name in
    // the message, so a layout without one of these views fails at bind time.
    target.mText = finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_text, "field 'mText'", TextView.class);
    target.mAuthorAvatar =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_author_avatar, "field 'mAuthorAvatar'", BeautyImageView.class);
    target.mAuthorVipIcon =
        finder.findRequiredView(source, R.id.vh_question_detail_answer_author_vip, "field 'mAuthorVipIcon'");
    target.mAuthorName =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_author_name, "field 'mAuthorName'", TextView.class);
    target.mCommitTimeText =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_commit_time, "field 'mCommitTimeText'", TextView.class);
    target.mImg0 = finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_img_0, "field 'mImg0'", BeautyImageView.class);
    target.mImg1 = finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_img_1, "field 'mImg1'", BeautyImageView.class);
    target.mImg2 = finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_img_2, "field 'mImg2'", BeautyImageView.class);
    // The wrapper is typed as ViewGroup, so any ViewGroup subclass in the layout satisfies the
    // cast.
    target.mImg2Wrapper =
    		finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_img_2_wrapper, "field 'mImg2Wrapper'", ViewGroup.class);
    target.mImgContainer =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_imgs, "field 'mImgContainer'", ViewGroup.class);
    target.mMultiImgLabel =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_img_multi_label, "field 'mMultiImgLabel'", TextView.class);
    target.mCommentContainer =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_comment, "field 'mCommentContainer'", ViewGroup.class);
    target.mCommentText =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_comment_text, "field 'mCommentText'", TextView.class);
    target.mPraiseAction =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_praise, "field 'mPraiseAction'", ViewGroup.class);
    target.mPraiseIcon =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_praise_icon, "field 'mPraiseIcon'", ImageView.class);
    target.mPraiseText =
        finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_praise_text, "field 'mPraiseText'", TextView.class);
    target.mExpertReply = finder.findRequiredViewAsType(source, R.id.vh_question_detail_answer_expert_reply, "field 'mExpertReply'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;
    target.mAuthorAvatar = null;
    target.mAuthorVipIcon = null;
    target.mAuthorName = null;
    target.mCommitTimeText = null;
    target.mImg0 = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg2Wrapper = null;
    target.mImgContainer = null;
    target.mMultiImgLabel = null;
    target.mCommentContainer = null;
    target.mCommentText = null;
    target.mPraiseAction = null;
    target.mPraiseIcon = null;
    target.mPraiseText = null;
    target.mExpertReply = null;

    // Clearing target last is what makes the next unbind call fail the check above.
    this.target = null;
  }
}
