/*
 * Assigns BrandEmptyHolder's single title view in the constructor, failing if the layout lacks it,
 * and nulls it in unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class BrandEmptyHolder_ViewBinding<T extends BrandEmptyHolder> implements Unbinder {
  protected T target;

  public BrandEmptyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;

    this.target = null;
  }
}
