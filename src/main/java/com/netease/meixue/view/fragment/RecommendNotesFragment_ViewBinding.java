/*
 * Fills RecommendNotesFragment's two @BindView fields from the inflated view and clears them on
 * unbind. findRequiredViewAsType casts each view to the field's type and names the field in its
 * error. unbind nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

public class RecommendNotesFragment_ViewBinding<T extends RecommendNotesFragment> implements Unbinder {
  protected T target;

  public RecommendNotesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoteList = finder.findRequiredViewAsType(source, R.id.note_list, "field 'mNoteList'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mNoteList = null;

    this.target = null;
  }
}
