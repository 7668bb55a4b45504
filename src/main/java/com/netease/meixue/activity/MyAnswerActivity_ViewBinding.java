/*
 * Finds MyAnswerActivity's refresh layout, state view and list in the source and assigns them to
 * its fields; unbind nulls those fields and drops the target.
 */
package com.netease.meixue.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyAnswerActivity_ViewBinding<T extends MyAnswerActivity> implements Unbinder {
  protected T target;

  public MyAnswerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.my_answer_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.my_answer_state, "field 'mStateView'", StateView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.my_answer_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mStateView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
