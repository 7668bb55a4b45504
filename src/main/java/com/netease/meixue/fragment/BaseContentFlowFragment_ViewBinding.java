/*
 * Finds the required RecyclerView and StateView in the source and stores them on the fragment.
 * Unbind nulls both fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class BaseContentFlowFragment_ViewBinding<T extends BaseContentFlowFragment>
        implements Unbinder {
  protected T target;

  public BaseContentFlowFragment_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Both lookups are required, so Butter Knife fails here when the inflated layout lacks either
    // id.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.stateView = null;

    this.target = null;
  }
}
