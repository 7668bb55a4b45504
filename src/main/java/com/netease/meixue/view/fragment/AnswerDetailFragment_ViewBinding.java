/*
 * Connects an AnswerDetailFragment's view fields to views looked up by id in the answer-detail
 * layout, and sends clicks on four of those views to the fragment's clicks method. The constructor
 * resolves every view through the Finder as a required view. It also keeps its own references to
 * the four clickable views so that unbind can detach their listeners. unbind nulls target, so it
 * works once and any later call throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.click.PraiseView;
import com.netease.meixue.view.widget.state.StateView;

public class AnswerDetailFragment_ViewBinding<T extends AnswerDetailFragment> implements Unbinder {
  protected T target;

  /**
   * This and the next three fields exist only so unbind can clear listeners. The comment-count
   * action view has no field on target, so commentCountActionView is the only reference to it.
   */
  private View inputHideView;

  private View entryHintView;

  private View praiseView;

  private View commentCountActionView;

  public AnswerDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.answer_detail_content_view, "field 'mContentView'");
    target.mContentView = view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.answer_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.answer_detail_state, "field 'mStateView'", StateView.class);
    target.mCommentEntryView = finder.findRequiredViewAsType(source, R.id.answer_detail_comment_entry_view, "field 'mCommentEntryView'", ViewGroup.class);
    target.mInputView = finder.findRequiredViewAsType(source, R.id.answer_detail_comment_input_edit_view, "field 'mInputView'", CommentInputView.class);
    // The description names both the field and the click method, so a lookup failure reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.answer_detail_hide_keyboard_view, "field 'mInputHideView' and method 'clicks'");
    target.mInputHideView = view;
    inputHideView = view;
    // All four listeners forward to the same target.clicks, so clicks must tell the views apart by
    // the View argument it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer_detail_comment_entry_label, "field 'mEntryHintText' and method 'clicks'");
    // castView checks that the view is a TextView for the typed field, while the untyped view is
    // kept for the listener.
    target.mEntryHintText = finder.castView(view, R.id.answer_detail_comment_entry_label, "field 'mEntryHintText'", TextView.class);
    entryHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.mPraiseCountText = finder.findRequiredViewAsType(source, R.id.answer_detail_praise_count_text, "field 'mPraiseCountText'", TextView.class);
    target.mCommentCountText = finder.findRequiredViewAsType(source, R.id.answer_detail_comment_count_text, "field 'mCommentCountText'", TextView.class);
    view = finder.findRequiredView(source, R.id.answer_detail_praise_view, "field 'mPraiseView' and method 'clicks'");
    target.mPraiseView = finder.castView(view, R.id.answer_detail_praise_view, "field 'mPraiseView'", PraiseView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    // This view is bound only for its click, not stored on target.
    view = finder.findRequiredView(source, R.id.answer_detail_comment_count_action, "method 'clicks'");
    commentCountActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentView = null;
    target.mRecyclerView = null;
    target.mStateView = null;
    target.mCommentEntryView = null;
    target.mInputView = null;
    target.mInputHideView = null;
    target.mEntryHintText = null;
    target.mPraiseCountText = null;
    target.mCommentCountText = null;
    target.mPraiseView = null;

    // Listeners are detached through the binding's own references, because the target fields were
    // nulled just above and one clickable view never had a target field.
    inputHideView.setOnClickListener(null);
    inputHideView = null;
    entryHintView.setOnClickListener(null);
    entryHintView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    commentCountActionView.setOnClickListener(null);
    commentCountActionView = null;

    this.target = null;
  }
}
