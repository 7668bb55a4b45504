/*
 * Assigns DiscoverCountryFragment's RecyclerView and StateView fields from required views in
 * source, each looked up by id and type through the finder, which throws when one is missing.
 * unbind nulls both fields and the target.
 */
package com.netease.meixue.view.fragment.discover;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.state.StateView;

public class DiscoverCountryFragment_ViewBinding<T extends DiscoverCountryFragment> implements Unbinder {
  protected T target;

  public DiscoverCountryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_discover_country_and_brand, "field 'mRecyclerView'", RecyclerView.class);
    target.stateView = finder.findRequiredViewAsType(source, R.id.state, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.stateView = null;

    this.target = null;
  }
}
