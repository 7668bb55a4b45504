/*
 * Sets ProductEmptyHolder's image and title views from the source when constructed, and clears
 * both on unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class ProductEmptyHolder_ViewBinding<T extends ProductEmptyHolder> implements Unbinder {
  protected T target;

  public ProductEmptyHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Throws if either id is missing or its view is not of the expected class.
    target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mTvTitle = null;

    this.target = null;
  }
}
