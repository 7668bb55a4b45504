/*
 * Looks up a FollowBrandsHolder's cover image and two name text views by id, and nulls them again
 * on unbind. A second unbind throws, because the target reference is dropped after the first.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class FollowBrandsHolder_ViewBinding<T extends FollowBrandsHolder> implements Unbinder {
  protected T target;

  public FollowBrandsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All three lookups are required and type-checked, so a missing id or a view of the wrong
    // class fails at construction, naming the field.
    target.mIvFollowBrandCover = finder.findRequiredViewAsType(source, R.id.iv_follow_brand_cover, "field 'mIvFollowBrandCover'", BeautyImageView.class);
    target.mTvFollowBrandZhname = finder.findRequiredViewAsType(source, R.id.tv_follow_brand_zhname, "field 'mTvFollowBrandZhname'", TextView.class);
    target.mTvFollowBrandEnname = finder.findRequiredViewAsType(source, R.id.tv_follow_brand_enname, "field 'mTvFollowBrandEnname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvFollowBrandCover = null;
    target.mTvFollowBrandZhname = null;
    target.mTvFollowBrandEnname = null;

    this.target = null;
  }
}
