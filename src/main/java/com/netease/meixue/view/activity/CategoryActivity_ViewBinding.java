/*
 * Sets CategoryActivity's pull-to-refresh frame, RecyclerView and StateView fields from the source
 * view tree on construction, and sets all three back to null in unbind.
 */
package com.netease.meixue.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  protected T target;

  public CategoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has the wrong type, so a layout lacking
    // any of these three views fails at bind time rather than on first use.
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.tag_refresh, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.category, "field 'mRecyclerView'", RecyclerView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.state, "field 'mState'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mState = null;

    this.target = null;
  }
}
