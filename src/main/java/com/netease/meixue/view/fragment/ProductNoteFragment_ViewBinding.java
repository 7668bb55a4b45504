/*
 * Fills ProductNoteFragment's three view fields from the source and routes rl_empty clicks to
 * onCreateNewNote through Butter Knife's debouncing listener. unbind nulls those fields, removes
 * the click listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class ProductNoteFragment_ViewBinding<T extends ProductNoteFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View rlEmptyView;

  public ProductNoteFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRcvProductNotes = finder.findRequiredViewAsType(source, R.id.rcv_product_notes, "field 'mRcvProductNotes'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mNoteEmptyView = finder.findRequiredView(source, R.id.note_empty_status, "field 'mNoteEmptyView'");
    // findRequiredView fails when rl_empty is missing, and its message names the method that
    // needed it.
    rlEmptyView = finder.findRequiredView(source, R.id.rl_empty, "method 'onCreateNewNote'");
    rlEmptyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCreateNewNote();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mRcvProductNotes = null;
    target.mStateView = null;
    target.mNoteEmptyView = null;

    rlEmptyView.setOnClickListener(null);
    rlEmptyView = null;

    this.target = null;
  }
}
