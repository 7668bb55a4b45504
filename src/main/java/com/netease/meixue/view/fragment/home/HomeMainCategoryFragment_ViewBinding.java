/*
 * Finds the category fragment's refresh layout, list and state view by id in source and assigns
 * them to its fields. unbind nulls these fields again. A second unbind is refused.
 */
package com.netease.meixue.view.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class HomeMainCategoryFragment_ViewBinding<T extends HomeMainCategoryFragment> implements Unbinder {
  protected T target;

  public HomeMainCategoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.tag_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.category, "field 'recyclerView'", RecyclerView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.state, "field 'mState'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mState = null;

    this.target = null;
  }
}
