/*
 * Fills a MyCollectionAnswerFragment's pull-to-refresh frame, state view and answer list fields
 * from source, and clears them on unbind. No listeners are attached here, so unbind only nulls the
 * three fields and target; a second call throws IllegalStateException.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCollectionAnswerFragment_ViewBinding<T extends MyCollectionAnswerFragment> implements Unbinder {
  protected T target;

  public MyCollectionAnswerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mAnswerList = finder.findRequiredViewAsType(source, R.id.answer_list, "field 'mAnswerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target is what marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mStateView = null;
    target.mAnswerList = null;

    this.target = null;
  }
}
