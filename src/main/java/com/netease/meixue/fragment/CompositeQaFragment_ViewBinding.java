/*
 * Looks up the pull-to-refresh layout, the list and the state view of CompositeQaFragment by id
 * and assigns them to the fragment's fields. unbind clears those fields and the target again.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CompositeQaFragment_ViewBinding<T extends CompositeQaFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup gets the field name for its error message, so a missing or wrongly typed view
   * fails here rather than at first use.
   */
  public CompositeQaFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.composite_qa_fragment_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.composite_qa_fragment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.composite_qa_fragment_state, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fields are null again, as they were before binding.
    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    this.target = null;
  }
}
