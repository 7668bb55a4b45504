/*
 * Fills and clears the brand holder's icon and name fields. The constructor keeps the target and
 * looks each view up by id in source, requiring it to exist with the given type; unbind nulls both
 * fields and drops the target.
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
public class DiscoverBrandHolder_ViewBinding<T extends DiscoverBrandHolder> implements Unbinder {
  protected T target;

  public DiscoverBrandHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBrandIcon = finder.findRequiredViewAsType(source, R.id.biv_discover_brand_icon, "field 'mBrandIcon'", BeautyImageView.class);
    target.mBrandName = finder.findRequiredViewAsType(source, R.id.tv_discover_brand_name, "field 'mBrandName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBrandIcon = null;
    target.mBrandName = null;

    this.target = null;
  }
}
