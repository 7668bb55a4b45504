/*
 * Binds HomeActivityFragment's rvContent and stateView from R.id.recycler_view and R.id.state_view
 * in the source; findRequiredViewAsType fails if either view is missing or has another type.
 * unbind nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

/**
 * The type parameter lets subclasses of HomeActivityFragment reuse this binding.
 */
public class HomeActivityFragment_ViewBinding<T extends HomeActivityFragment> implements Unbinder {
  protected T target;

  public HomeActivityFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvContent = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvContent'", RecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContent = null;
    target.stateView = null;

    this.target = null;
  }
}
