/*
 * Fills a ProductHolder's cover image, two title views and note-count view by id; unbind sets all
 * four fields and the held target back to null.
 */
package com.netease.meixue.tag.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductAdapter$ProductHolder_ViewBinding<T extends ProductAdapter.ProductHolder> implements Unbinder {
  protected T target;

  public ProductAdapter$ProductHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every view is required, so the item layout must carry all four ids with matching view types
    // or construction fails.
    target.mBivCover = finder.findRequiredViewAsType(source, R.id.biv_cover, "field 'mBivCover'", BeautyImageView.class);
    target.mTvProductZhTitle = finder.findRequiredViewAsType(source, R.id.tv_product_zhname, "field 'mTvProductZhTitle'", TextView.class);
    target.mTvProductEnTitle = finder.findRequiredViewAsType(source, R.id.tv_product_enname, "field 'mTvProductEnTitle'", TextView.class);
    target.mTvNoteCount = finder.findRequiredViewAsType(source, R.id.tv_note_count, "field 'mTvNoteCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; afterwards target is null and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBivCover = null;
    target.mTvProductZhTitle = null;
    target.mTvProductEnTitle = null;
    target.mTvNoteCount = null;

    this.target = null;
  }
}
