/*
 * Looks up the country holder's icon and name views by id in source, each required to exist with
 * the given type, and assigns them to the target. unbind nulls both fields and the target.
 */
package com.netease.meixue.adapter.holder.discover;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public class DiscoverCountryHolder_ViewBinding<T extends DiscoverCountryHolder> implements Unbinder {
  protected T target;

  public DiscoverCountryHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.mCountryIcon = finder.findRequiredViewAsType(source, R.id.biv_discover_country_icon, "field 'mCountryIcon'", BeautyImageView.class);
    target.mCountryName = finder.findRequiredViewAsType(source, R.id.tv_discover_country_name, "field 'mCountryName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCountryIcon = null;
    target.mCountryName = null;

    this.target = null;
  }
}
