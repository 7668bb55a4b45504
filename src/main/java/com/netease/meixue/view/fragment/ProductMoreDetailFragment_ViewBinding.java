/*
 * Looks up ProductMoreDetailFragment's four views by id, assigns them to its fields and clears
 * them again on unbind, with the superclass binding handling the ProductBaseFragment fields first.
 */
package com.netease.meixue.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.fragment.product.ProductBaseFragment_ViewBinding;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.view.widget.state.StateView;

public class ProductMoreDetailFragment_ViewBinding<T extends ProductMoreDetailFragment> extends ProductBaseFragment_ViewBinding<T> {
  public ProductMoreDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name identifies it in the error.
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mTblProductTabs = finder.findRequiredViewAsType(source, R.id.tbl_product_tabs, "field 'mTblProductTabs'", ScrollTabLayout.class);
    target.mVpProductDetail = finder.findRequiredViewAsType(source, R.id.vp_product_detail, "field 'mVpProductDetail'", ViewPager.class);
    target.mLlBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind() so the four fields can still be nulled
    // after the superclass has done its own cleanup.
    T target = this.target;

    super.unbind();

    target.mStateView = null;
    target.mTblProductTabs = null;
    target.mVpProductDetail = null;
    target.mLlBottom = null;
  }
}
