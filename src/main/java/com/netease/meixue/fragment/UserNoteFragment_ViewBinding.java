/*
 * Assigns UserNoteFragment's pull-to-refresh frame, list and state view by id when constructed,
 * and sets them back to null on unbind.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UserNoteFragment_ViewBinding<T extends UserNoteFragment> implements Unbinder {
  protected T target;

  public UserNoteFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.user_note_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.user_note_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.user_note_state, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
