/*
 * Finds each view of the new-product card in source by its resource id and assigns it to the
 * matching field of the holder. unbind later clears those fields and the target reference, so the
 * holder no longer points at the views.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class HomeRecoNewProductHolder_ViewBinding<T extends HomeRecoNewProductHolder>
    implements Unbinder {
  protected T target;

  public HomeRecoNewProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has another class, so the card layout
    // must hold all five ids with these types.
    target.mImage = finder.findRequiredViewAsType(source, R.id.home_reco_new_product_image, "field 'mImage'", BeautyImageView.class);
    target.mDateText = finder.findRequiredViewAsType(source, R.id.home_reco_new_product_date, "field 'mDateText'", TextView.class);
    target.mDescText = finder.findRequiredViewAsType(source, R.id.home_reco_new_product_desc, "field 'mDescText'", TextView.class);
    target.mModelDescText = finder.findRequiredViewAsType(source, R.id.home_reco_new_product_model_desc, "field 'mModelDescText'", TextView.class);
    target.mSpace = finder.findRequiredViewAsType(source, R.id.home_reco_new_product_space, "field 'mSpace'", Space.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mDateText = null;
    target.mDescText = null;
    target.mModelDescText = null;
    target.mSpace = null;

    this.target = null;
  }
}
