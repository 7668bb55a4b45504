/*
 * Resolves SearchBrandModel's cover image and its two name TextViews from the source view when
 * constructed, and sets all three back to null in unbind. Once unbind has run, the binding holds
 * no reference to the model.
 */
package com.netease.meixue.search.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchBrandModel_ViewBinding<T extends SearchBrandModel> implements Unbinder {
  protected T target;

  public SearchBrandModel_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if biv_cover is missing or is not a BeautyImageView; the two name lookups below
    // behave the same way for TextView.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvBrandZhname = finder.findRequiredViewAsType(source, R.id.tv_brand_zhname, "field 'mTvBrandZhname'", TextView.class);
    target.mTvBrandEnname = finder.findRequiredViewAsType(source, R.id.tv_brand_enname, "field 'mTvBrandEnname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvBrandZhname = null;
    target.mTvBrandEnname = null;

    this.target = null;
  }
}
