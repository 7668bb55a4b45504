/*
 * Connects the views of DynamicDetailFragment's layout to its fields and click handlers, and
 * disconnects them again. The constructor looks up each required view through the Finder and
 * assigns it to the matching field, then puts debounced click listeners on the praise and comment
 * containers that call praise() and comment(). Those two container views are kept so unbind can
 * remove their listeners; unbind then clears every field and the target.
 */
package com.netease.meixue.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BarPraisedView;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

public class DynamicDetailFragment_ViewBinding<T extends DynamicDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Praise container, kept only so unbind can detach its listener; commentLayout plays the same
   * role for the comment container.
   */
  private View praiseLayout;

  private View commentLayout;

  public DynamicDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a view that is missing from the layout or of another
    // type fails here instead of leaving a null field.
    target.mTvPraise = finder.findRequiredViewAsType(source, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    target.mIvPraise = finder.findRequiredViewAsType(source, R.id.bar_prised_view, "field 'mIvPraise'", BarPraisedView.class);
    target.mTvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mLlBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRvDynamicDetail = finder.findRequiredViewAsType(source, R.id.rv_dynamic_detail, "field 'mRvDynamicDetail'", LoadMoreRecyclerView.class);
    target.mRlInputArea = finder.findRequiredViewAsType(source, R.id.rl_input_area, "field 'mRlInputArea'", CommentInputView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_praise, "method 'praise'");
    praiseLayout = view;
    // The debouncing listener keeps a quick repeated tap from calling praise() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praise();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "method 'comment'");
    commentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice throws IllegalStateException
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPraise = null;
    target.mIvPraise = null;
    target.mTvComment = null;
    target.mLlBottom = null;
    target.mRvDynamicDetail = null;
    target.mRlInputArea = null;

    praiseLayout.setOnClickListener(null);
    praiseLayout = null;
    commentLayout.setOnClickListener(null);
    commentLayout = null;

    this.target = null;
  }
}
