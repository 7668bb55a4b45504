/*
 * Looks up the pull-to-refresh frame, the load-more list and the state view of a
 * MyCollectionNoteFragment by their layout ids and stores them in its fields. unbind nulls those
 * fields again and may run only once per binding.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Finder;

public class MyCollectionNoteFragment_ViewBinding<T extends MyCollectionNoteFragment> implements Unbinder {
  protected T target;

  public MyCollectionNoteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and puts the quoted
    // field name in the error message.
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.my_collection_note_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mLoadMoreRecyclerView = finder.findRequiredViewAsType(source, R.id.my_collection_note_list, "field 'mLoadMoreRecyclerView'", LoadMoreRecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.my_collection_note_state, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mLoadMoreRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
