/*
 * Finds the cover image, both name text views, the detail button and the root layout in source by
 * id and assigns them to the fragment's fields. unbind nulls each field and then the target, so a
 * second call throws.
 */
package com.netease.meixue.view.dialogfragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.SquareBeautyImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ShowProductDetailDialogFragment_ViewBinding<T extends com.netease.meixue.view.dialogfragment.ShowProductDetailDialogFragment> implements Unbinder {
  protected T target;

  public ShowProductDetailDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, so the layout
    // must supply all five with matching types.
    target.mIvCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SquareBeautyImageView.class);
    target.mTvProductZhname = finder.findRequiredViewAsType(source, R.id.tv_product_zhname, "field 'mTvProductZhname'", TextView.class);
    target.mTvProductEnname = finder.findRequiredViewAsType(source, R.id.tv_product_enname, "field 'mTvProductEnname'", TextView.class);
    target.mBtnViewDetail = finder.findRequiredViewAsType(source, R.id.btn_view_detail, "field 'mBtnViewDetail'", TextView.class);
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCover = null;
    target.mTvProductZhname = null;
    target.mTvProductEnname = null;
    target.mBtnViewDetail = null;
    target.mLlRoot = null;

    this.target = null;
  }
}
