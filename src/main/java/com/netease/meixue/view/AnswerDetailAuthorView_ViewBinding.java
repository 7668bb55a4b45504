/*
 * Fills the author view's five @BindView fields by finding their ids in source, checking each
 * view's type where the field is not a plain View, and sets them back to null on unbind.
 */
package com.netease.meixue.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FollowView;

public class AnswerDetailAuthorView_ViewBinding<T extends AnswerDetailAuthorView> implements Unbinder {
  protected T target;

  public AnswerDetailAuthorView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAvatar = finder.findRequiredViewAsType(source, R.id.answer_detail_author_avatar, "field 'mAvatar'", BeautyImageView.class);
    // mVip is a plain View, so it is found without a type check.
    target.mVip = finder.findRequiredView(source, R.id.vh_answer_detail_author_vip, "field 'mVip'");
    target.mNameText = finder.findRequiredViewAsType(source, R.id.answer_detail_author_name, "field 'mNameText'", TextView.class);
    target.mDescText = finder.findRequiredViewAsType(source, R.id.answer_detail_author_desc, "field 'mDescText'", TextView.class);
    target.mFollowText = finder.findRequiredViewAsType(source, R.id.answer_detail_author_follow, "field 'mFollowText'", FollowView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mVip = null;
    target.mNameText = null;
    target.mDescText = null;
    target.mFollowText = null;

    this.target = null;
  }
}
