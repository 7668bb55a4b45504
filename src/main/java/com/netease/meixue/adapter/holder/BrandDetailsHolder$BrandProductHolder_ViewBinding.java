/*
 * Assigns the brand product holder's four views in the constructor and clears them in unbind.
 * Every lookup is required, so a layout lacking one of these ids fails when the holder is bound.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class BrandDetailsHolder$BrandProductHolder_ViewBinding<T extends BrandDetailsHolder.BrandProductHolder> implements Unbinder {
  protected T target;

  public BrandDetailsHolder$BrandProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCover = finder.findRequiredViewAsType(source, R.id.biv_brand_product_cover, "field 'mCover'", BeautyImageView.class);
    target.mZhName = finder.findRequiredViewAsType(source, R.id.tv_brand_details_product_name_zh, "field 'mZhName'", TextView.class);
    target.mEnName = finder.findRequiredViewAsType(source, R.id.tv_brand_details_product_name_en, "field 'mEnName'", TextView.class);
    target.mNoteCount = finder.findRequiredViewAsType(source, R.id.tv_brand_details_product_note_count, "field 'mNoteCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected once the binding is released.
    target.mCover = null;
    target.mZhName = null;
    target.mEnName = null;
    target.mNoteCount = null;

    this.target = null;
  }
}
