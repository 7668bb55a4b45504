/*
 * Assigns HomeNoteListFragment's refresh frame, state view, note list and tag filter from views
 * found by id as required views of checked types. unbind nulls all four fields and the target.
 * Every view must exist in the source with the right type, or the constructor fails before the
 * fragment can use the fields.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.tag.filter.TagFilterView;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeNoteListFragment_ViewBinding<T extends HomeNoteListFragment> implements Unbinder {
  protected T target;

  public HomeNoteListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.notes_refresh, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state, "field 'stateView'", StateView.class);
    target.mNoteList = finder.findRequiredViewAsType(source, R.id.note_list, "field 'mNoteList'", LoadMoreRecyclerView.class);
    target.tagFilterView = finder.findRequiredViewAsType(source, R.id.tags_filter, "field 'tagFilterView'", TagFilterView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the first unbind nulls target, calling unbind again throws instead of silently
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.stateView = null;
    target.mNoteList = null;
    target.tagFilterView = null;

    this.target = null;
  }
}
