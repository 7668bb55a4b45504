/*
 * Fills the three view fields of a ProductPagerNoteSectionTitleHolder from a source by id through
 * ButterKnife's Finder, and empties them again on unbind. The constructor stores the holder as
 * target and assigns each field. unbind nulls each field and then target, so calling it twice
 * throws.
 */
package com.netease.meixue.adapter.holder.product;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProductPagerNoteSectionTitleHolder_ViewBinding<T extends ProductPagerNoteSectionTitleHolder> implements Unbinder {
  protected T target;

  public ProductPagerNoteSectionTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the Finder throw
    // with the field named in its message.
    target.mTvSectionTitle = finder.findRequiredViewAsType(source, R.id.tv_section_title, "field 'mTvSectionTitle'", TextView.class);
    target.mTvLoadmore = finder.findRequiredViewAsType(source, R.id.tv_loadmore, "field 'mTvLoadmore'", TextView.class);
    target.mRvlLoadmore = finder.findRequiredViewAsType(source, R.id.rvl_loadmore, "field 'mRvlLoadmore'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSectionTitle = null;
    target.mTvLoadmore = null;
    target.mRvlLoadmore = null;

    this.target = null;
  }
}
