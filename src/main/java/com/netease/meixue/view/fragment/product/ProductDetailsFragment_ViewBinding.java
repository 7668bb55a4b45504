/*
 * ButterKnife binding for ProductDetailsFragment. The superclass constructor first binds the base
 * fragment's six views, then this class looks up eight more required views. Clicks on the comment
 * hide mask go to onCommentMaskClick through a debounced listener. unbind() clears the base
 * bindings first, then these fields and that listener.
 */
package com.netease.meixue.view.fragment.product;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.state.StateView;

public class ProductDetailsFragment_ViewBinding<T extends ProductDetailsFragment> extends ProductBaseFragment_ViewBinding<T> {
  private View commentHideMaskView;

  public ProductDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    // Base views are bound first, so a missing base view fails before any detail view is looked
    // up.
    super(target, finder, source);

    View view;
    target.mSkuLayout = finder.findRequiredView(source, R.id.sku_layout, "field 'mSkuLayout'");
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_product_details, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStateView = finder.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mRootContainer = finder.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.product_comment_hide_mask, "field 'mCommentHideMask' and method 'onCommentMaskClick'");
    target.mCommentHideMask = view;
    // Kept so unbind can detach the mask listener after the field is nulled.
    commentHideMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onCommentMaskClick();
      }
    });
    target.mCommentInputView = finder.findRequiredViewAsType(source, R.id.product_comment_input, "field 'mCommentInputView'", CommentInputView.class);
    target.flProductCoverForShare = finder.findRequiredViewAsType(source, R.id.fl_product_cover, "field 'flProductCoverForShare'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), which nulls this.target; a second unbind throws in
    // super before any field here is touched.
    T target = this.target;
    super.unbind();

    target.mSkuLayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mStateView = null;
    target.mRootContainer = null;
    target.mCommentHideMask = null;
    target.mCommentInputView = null;
    target.flProductCoverForShare = null;

    commentHideMaskView.setOnClickListener(null);
    commentHideMaskView = null;
  }
}
