/*
 * Finds the repo fragment's refresh layout, LoadMoreRecyclerView and state view by id in source
 * and assigns them to its fields. unbind nulls these fields again. A second unbind is refused.
 */
package com.netease.meixue.view.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class HomeMainRepoFragment_ViewBinding<T extends HomeMainRepoFragment> implements Unbinder {
  protected T target;

  public HomeMainRepoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.repos_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The view under rv_repos must be a LoadMoreRecyclerView, or the lookup fails with the quoted
    // field name.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_repos, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.state, "field 'mState'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mState = null;

    this.target = null;
  }
}
