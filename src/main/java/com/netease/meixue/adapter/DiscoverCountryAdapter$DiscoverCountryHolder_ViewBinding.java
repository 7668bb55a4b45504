/*
 * Looks up a DiscoverCountryHolder's icon and name views in source by id and stores them in its
 * fields; unbind nulls those fields again.
 */
package com.netease.meixue.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class DiscoverCountryAdapter$DiscoverCountryHolder_ViewBinding<T extends DiscoverCountryAdapter.DiscoverCountryHolder> implements Unbinder {
  protected T target;

  public DiscoverCountryAdapter$DiscoverCountryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, so the row
    // layout must hold both views.
    target.mCountryIcon = finder.findRequiredViewAsType(source, R.id.biv_discover_country_icon, "field 'mCountryIcon'", BeautyImageView.class);
    target.mCountryName = finder.findRequiredViewAsType(source, R.id.tv_discover_country_name, "field 'mCountryName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountryIcon = null;
    target.mCountryName = null;

    this.target = null;
  }
}
