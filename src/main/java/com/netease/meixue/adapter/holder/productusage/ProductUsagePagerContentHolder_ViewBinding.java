/*
 * Assigns, and later clears, the single content text view of a ProductUsagePagerContentHolder.
 */
package com.netease.meixue.adapter.holder.productusage;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductUsagePagerContentHolder_ViewBinding<T extends ProductUsagePagerContentHolder> implements Unbinder {
  protected T target;

  public ProductUsagePagerContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without tv_content fails at binding time.
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;

    this.target = null;
  }
}
