/*
 * Shows one product row in an Epoxy list, with an image, two display-name lines and an optional
 * delete control, and turns taps into events on an RxBus. bindView runs first to attach the views
 * through ButterKnife. bindProduct then fills them for each item and subscribes to click streams.
 * A tap on the row posts a CursorEvent and a tap on the delete control posts a PageIndex, both
 * carrying the given pageIndex.
 */
package com.netease.meixue.epoxy;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.event.CursorEvent;
import com.netease.meixue.event.PageIndex;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class ProductMediaHolder extends EpoxyHolder {
  @BindView(R.id.delete_product)
  View deleteBtn;
  @BindView(R.id.delete_product_layout)
  View operationLayout;
  @BindView(R.id.product_container)
  View productContainer;
  @BindView(R.id.tv_product_desc)
  TextView productDesc;
  @BindView(R.id.iv_product_image)
  BeautyImageView productImage;
  @BindView(R.id.tv_product_name)
  TextView productName;

  @Override
  protected void bindView(View view) {
    ButterKnife.bind(this, view);
    // Making the delete button focusable, also in touch mode, is what lets bindProduct's
    // requestFocus take effect; a view that cannot take focus ignores that request.
    deleteBtn.setFocusable(true);
    deleteBtn.setFocusableInTouchMode(true);
  }

  public void bindProduct(Product product, int pageIndex, boolean showDeleteBtn, RxBus bus) {
    GenericDraweeHierarchy holder = productImage.getHierarchy();
    // products without an id show the placeholder drawable centered
    if (TextUtils.isEmpty(product.getId())) {
      holder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
      productImage.setImage(R.drawable.empty_common);
    } else {
      holder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
      productImage.setImage(product.getImageUrl());
    }
    // Display name 0 goes to the name line and display name 1 to the description line.
    productName.setText(product.getDisplayName(0));
    productDesc.setText(product.getDisplayName(1));
    if (showDeleteBtn) {
      deleteBtn.requestFocus();
    }
    // GONE rather than INVISIBLE, so a row without the delete control gives up that space in the
    // layout.
    operationLayout.setVisibility(showDeleteBtn ? View.VISIBLE : View.GONE);
    // A fresh subscription is made on each bindProduct call, and the listener captures this call's
    // bus and pageIndex.
    RxView.clicks(productContainer).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        bus.post(new CursorEvent(pageIndex));
      }
    });
    RxView.clicks(deleteBtn).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        bus.post(new PageIndex(pageIndex));
      }
    });
  }
}
