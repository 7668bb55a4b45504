/*
 * Finds the recommend fragment's list, refresh layout and state view by id in source and assigns
 * them to its fields. unbind nulls these fields, which is what the fragment's null checks on
 * mRecyclerView rely on.
 */
package com.netease.meixue.view.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class HomeMainRecommendFragment_ViewBinding<T extends HomeMainRecommendFragment> implements Unbinder {
  protected T target;

  public HomeMainRecommendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.home_main_recommend_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.home_main_recommend_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.home_main_recommend_state, "field 'mState'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mState = null;

    this.target = null;
  }
}
