/*
 * Binds MainHomeFragment's views and toolbar clicks, and undoes that binding later. The
 * constructor looks up each required view in source through the finder and stores it in the
 * fragment's package-visible fields. It gives the debug, search and category views debounced click
 * listeners that all call toolbarClicks with the clicked view. Those three views are also kept in
 * this object's fields so unbind can detach their listeners.
 */
package com.netease.meixue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MainHomeFragment_ViewBinding<T extends MainHomeFragment> implements Unbinder {
  protected T target;

  private View debugEntry;

  private View searchEntry;

  private View categoryEntry;

  public MainHomeFragment_ViewBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.home_ptr, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.home_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.home_state, "field 'mStateView'", StateView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ViewGroup.class);
    // The debug view is both a bound field and a click target, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.home_toolbar_debug, "field 'mDebugView' and method 'toolbarClicks'");
    target.mDebugView = view;
    debugEntry = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolbarClicks(v);
      }
    });
    // mNewLabel is looked up as a plain View, with no type check.
    target.mNewLabel = finder.findRequiredView(source, R.id.home_new_label, "field 'mNewLabel'");
    view = finder.findRequiredView(source, R.id.home_toolbar_search, "method 'toolbarClicks'");
    searchEntry = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolbarClicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_toolbar_category, "method 'toolbarClicks'");
    categoryEntry = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toolbarClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;
    target.mToolbar = null;
    target.mDebugView = null;
    target.mNewLabel = null;

    // Listeners are removed from the views kept at bind time, because search and category have no
    // field in the fragment to reach them through.
    debugEntry.setOnClickListener(null);
    debugEntry = null;
    searchEntry.setOnClickListener(null);
    searchEntry = null;
    categoryEntry.setOnClickListener(null);
    categoryEntry = null;

    this.target = null;
  }
}
