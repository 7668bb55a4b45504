/*
 * Finds NoteProductDetailHolder's views with ButterKnife's Finder and stores them in the holder's
 * fields. It routes the change-product tap to changeProduct and the close tap to onCloseDialog.
 * unbind clears the fields and listeners and throws if it is called twice.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.SquareBeautyImageView;

public class NoteProductDetailHolder_ViewBinding<T extends NoteProductDetailHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewChangeProduct;

  private View viewClose;

  public NoteProductDetailHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDesc = finder.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    // The change-product view is both a field and a click target, so it is found as a View and
    // then cast to TextView.
    view = finder.findRequiredView(source, R.id.tv_change_product, "field 'tvProductChange' and method 'changeProduct'");
    target.tvProductChange = finder.castView(view, R.id.tv_change_product, "field 'tvProductChange'", TextView.class);
    viewChangeProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeProduct();
      }
    });
    target.ivCover = finder.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", SquareBeautyImageView.class);
    // The divider is bound as a plain View because only its visibility is changed.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // The close icon gets a click handler but no holder field.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseDialog'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProductName = null;
    target.tvProductDesc = null;
    target.tvProductChange = null;
    target.ivCover = null;
    target.divider = null;
    target.mLlRoot = null;

    viewChangeProduct.setOnClickListener(null);
    viewChangeProduct = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
