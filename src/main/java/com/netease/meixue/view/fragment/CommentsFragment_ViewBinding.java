/*
 * Looks up the comments fragment's views in the source, stores them in its fields, and routes
 * clicks on the hide overlay to clicks(). unbind undoes all of this, once. The overlay view is
 * also kept here so its listener can be removed at unbind.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CommentsFragment_ViewBinding<T extends CommentsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View commentsInputHideView;

  public CommentsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so layout mismatches show at bind time.
    target.mCommentInputView = finder.findRequiredViewAsType(source, R.id.comments_input, "field 'mCommentInputView'", CommentInputView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.comments_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.comments_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.comments_state, "field 'mStateView'", StateView.class);
    view = finder.findRequiredView(source, R.id.comments_input_hide, "field 'mInputHideView' and method 'clicks'");
    target.mInputHideView = view;
    commentsInputHideView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap calls clicks() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommentInputView = null;
    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.mStateView = null;
    target.mInputHideView = null;

    commentsInputHideView.setOnClickListener(null);
    commentsInputHideView = null;

    this.target = null;
  }
}
