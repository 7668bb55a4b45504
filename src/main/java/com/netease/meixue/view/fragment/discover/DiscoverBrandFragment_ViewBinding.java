/*
 * Fills DiscoverBrandFragment's RecyclerView field from the required view in source; the finder
 * throws if that view is absent or of another type. unbind later nulls that field.
 */
package com.netease.meixue.view.fragment.discover;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DiscoverBrandFragment_ViewBinding<T extends DiscoverBrandFragment> implements Unbinder {
  protected T target;

  public DiscoverBrandFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_discover_country_and_brand, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
