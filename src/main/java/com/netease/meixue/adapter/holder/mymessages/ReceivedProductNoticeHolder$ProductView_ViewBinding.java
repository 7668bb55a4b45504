/*
 * Finds the cover, product title and product content views in source by id and stores them in the
 * ProductView. unbind nulls them and drops the target.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedProductNoticeHolder$ProductView_ViewBinding<T extends ReceivedProductNoticeHolder.ProductView>
    implements Unbinder {
  protected T target;

  public ReceivedProductNoticeHolder$ProductView_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Each lookup fails when the id is missing from the inflated product layout or has another
    // class.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvProductTitle = finder.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductContent = finder.findRequiredViewAsType(source, R.id.tv_product_content, "field 'mTvProductContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared last, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvProductTitle = null;
    target.mTvProductContent = null;

    this.target = null;
  }
}
