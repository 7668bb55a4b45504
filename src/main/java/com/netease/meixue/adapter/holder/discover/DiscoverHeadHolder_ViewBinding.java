/*
 * Looks up the header holder's category, country and brand containers by id, each required to be a
 * ViewGroup, and assigns them to the target. unbind clears all three and the stored target.
 */
package com.netease.meixue.adapter.holder.discover;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public class DiscoverHeadHolder_ViewBinding<T extends DiscoverHeadHolder> implements Unbinder {
  protected T target;

  public DiscoverHeadHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCategory = finder.findRequiredViewAsType(source, R.id.ll_discover_category, "field 'mCategory'", ViewGroup.class);
    target.mCountry = finder.findRequiredViewAsType(source, R.id.ll_discover_country, "field 'mCountry'", ViewGroup.class);
    target.mBrand = finder.findRequiredViewAsType(source, R.id.ll_discover_brand, "field 'mBrand'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCategory = null;
    target.mCountry = null;
    target.mBrand = null;

    this.target = null;
  }
}
