/*
 * Fills HomeNoteFragment's list and refresh-frame fields by id from the source as required views
 * of checked types, and nulls both fields again in unbind.
 */
package com.netease.meixue.view.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeNoteFragment_ViewBinding<T extends HomeNoteFragment> implements Unbinder {
  protected T target;

  public HomeNoteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.home_note_recyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.home_note_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;

    this.target = null;
  }
}
