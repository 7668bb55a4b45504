/*
 * Assigns every view field of a CompositeQaQuestionHolder from source by resource id and clears
 * them again on unbind. The constructor performs all lookups at once, and unbind nulls both the
 * holder's fields and its own target reference, so it can succeed only once.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CompositeQaQuestionHolder_ViewBinding<T extends CompositeQaQuestionHolder> implements Unbinder {
  protected T target;

  public CompositeQaQuestionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type, so a layout mismatch shows up when the holder is
    // bound.
    target.mLabelText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_label, "field 'mLabelText'", TextView.class);
    target.mAnswerCountText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_answer_count, "field 'mAnswerCountText'", TextView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_title, "field 'mTitleText'", TextView.class);
    target.mWriteAnswer = finder.findRequiredView(source, R.id.vh_composite_qa_q_write_answer, "field 'mWriteAnswer'");
    target.mWriteViewText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_edit_text, "field 'mWriteViewText'", TextView.class);
    target.mNewCountText = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_new_count_text, "field 'mNewCountText'", TextView.class);
    target.mUserOutContainer = finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_user_container, "field 'mUserOutContainer'", ViewGroup.class);
    target.mUserMore = finder.findRequiredView(source, R.id.vh_composite_qa_q_user_more, "field 'mUserMore'");
    // The views are listed in the given order, so user 1, 2 and 3 become indices 0, 1 and 2, which
    // bindAnswerAuthors uses to pair a container with its avatar and VIP badge.
    target.mUserContainers = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_user_1_container, "field 'mUserContainers'", ViewGroup.class),
        finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_user_2_container, "field 'mUserContainers'", ViewGroup.class),
        finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_user_3_container, "field 'mUserContainers'", ViewGroup.class)
    );
    target.mUserAvatars = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_user_1_avatar, "field 'mUserAvatars'", BeautyImageView.class),
        finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_user_2_avatar, "field 'mUserAvatars'", BeautyImageView.class),
        finder.findRequiredViewAsType(source, R.id.vh_composite_qa_q_user_3_avatar, "field 'mUserAvatars'", BeautyImageView.class)
    );
    target.mUserVips = Utils.listOf(
        finder.findRequiredView(source, R.id.vh_composite_qa_q_user_1_vip, "field 'mUserVips'"),
        finder.findRequiredView(source, R.id.vh_composite_qa_q_user_2_vip, "field 'mUserVips'"),
        finder.findRequiredView(source, R.id.vh_composite_qa_q_user_3_vip, "field 'mUserVips'")
    );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelText = null;
    target.mAnswerCountText = null;
    target.mTitleText = null;
    target.mWriteAnswer = null;
    target.mWriteViewText = null;
    target.mNewCountText = null;
    target.mUserOutContainer = null;
    target.mUserMore = null;
    target.mUserContainers = null;
    target.mUserAvatars = null;
    target.mUserVips = null;

    // Dropping the reference marks this binding as cleared and stops it from holding on to the
    // holder.
    this.target = null;
  }
}
