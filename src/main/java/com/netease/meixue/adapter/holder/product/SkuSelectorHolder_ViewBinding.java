/*
 * Fills the three view fields of a SkuSelectorHolder from a view tree and nulls them again on
 * unbind.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SkuSelectorHolder_ViewBinding<T extends SkuSelectorHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view is not of the stated type, so a layout
   * without biv_sku, fl_border or tv_mixname1 fails here.
   */
  public SkuSelectorHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBivSku = finder.findRequiredViewAsType(source, R.id.biv_sku, "field 'mBivSku'", BeautyImageView.class);
    target.mFlBorder = finder.findRequiredViewAsType(source, R.id.fl_border, "field 'mFlBorder'", FrameLayout.class);
    target.mTvMixname1 = finder.findRequiredViewAsType(source, R.id.tv_mixname1, "field 'mTvMixname1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivSku = null;
    target.mFlBorder = null;
    target.mTvMixname1 = null;

    this.target = null;
  }
}
