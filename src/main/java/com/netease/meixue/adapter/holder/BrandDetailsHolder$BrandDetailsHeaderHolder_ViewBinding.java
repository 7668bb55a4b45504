/*
 * Fills the brand header holder's six view fields in the constructor and nulls them in unbind. All
 * six lookups are required, so a layout missing any of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.netease.meixue.adapter.holder;

import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class BrandDetailsHolder$BrandDetailsHeaderHolder_ViewBinding<T extends BrandDetailsHolder.BrandDetailsHeaderHolder> implements Unbinder {
  protected T target;

  public BrandDetailsHolder$BrandDetailsHeaderHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.mIvCover = finder.findRequiredViewAsType(source, R.id.iv_brand_details_cover, "field 'mIvCover'", BeautyImageView.class);
    target.over = finder.findRequiredView(source, R.id.over, "field 'over'");
    target.mIvLogo = finder.findRequiredViewAsType(source, R.id.iv_brand_details_logo, "field 'mIvLogo'", BeautyImageView.class);
    target.mTxName = finder.findRequiredViewAsType(source, R.id.tv_brand_details_name, "field 'mTxName'", TextView.class);
    // The followers view is looked up as a CheckedTextView because the header sets its checked
    // state to show the follow status.
    target.mTxFollowers = finder.findRequiredViewAsType(source, R.id.tv_brand_details_followers, "field 'mTxFollowers'", CheckedTextView.class);
    target.mTxAddressAndTime = finder.findRequiredViewAsType(source, R.id.tv_brand_details_address_and_time, "field 'mTxAddressAndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCover = null;
    target.over = null;
    target.mIvLogo = null;
    target.mTxName = null;
    target.mTxFollowers = null;
    target.mTxAddressAndTime = null;

    this.target = null;
  }
}
