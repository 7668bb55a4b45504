/*
 * Looks up each view of ShippingAddressActivity by id in the source and casts it into the
 * activity's package-private fields. Views with handlers also get debounced click listeners that
 * call the matching activity method. The six clickable views are kept in fields so that unbind can
 * detach their listeners. unbind nulls every bound field and the target, and a second call throws.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ShippingAddressActivity_ViewBinding<T extends ShippingAddressActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View consigneeClickView;
  private View phoneClickView;
  private View detailClickView;
  private View deleteClickView;
  private View saveClickView;
  private View defaultAddressClickView;

  public ShippingAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method so that ButterKnife's error for a missing
    // id points at the right member.
    view = finder.findRequiredView(source, R.id.et_address_consignee, "field 'etAddressConsignee' and method 'clickConsignee'");
    target.etAddressConsignee = finder.castView(view, R.id.et_address_consignee, "field 'etAddressConsignee'", EditText.class);
    consigneeClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until the
    // main loop runs again, so two quick taps do not both fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConsignee();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_phone_number, "field 'etAddressPhoneNumber' and method 'clickPhoneNumber'");
    target.etAddressPhoneNumber = finder.castView(view, R.id.et_address_phone_number, "field 'etAddressPhoneNumber'", EditText.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoneNumber();
      }
    });
    // Views without a click handler are found and cast in one step, and no view reference is kept
    // for them.
    target.tvAddressRegion = finder.findRequiredViewAsType(source, R.id.tv_address_region, "field 'tvAddressRegion'", TextView.class);
    view = finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail' and method 'clickAddressDetail'");
    target.etAddressDetail = finder.castView(view, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddressDetail();
      }
    });
    target.tvAddressRegionHint = finder.findRequiredViewAsType(source, R.id.tv_address_region_hint, "field 'tvAddressRegionHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.btDefaultAddress = finder.findRequiredViewAsType(source, R.id.btn_default_address, "field 'btDefaultAddress'", ToggleButton.class);
    target.rlAddressRegion = finder.findRequiredViewAsType(source, R.id.rl_address_region, "field 'rlAddressRegion'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // This row has no field on the activity; it is bound only for its click handler.
    view = finder.findRequiredView(source, R.id.ll_default_address, "method 'setDefaultAddress'");
    defaultAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDefaultAddress();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddressConsignee = null;
    target.etAddressPhoneNumber = null;
    target.tvAddressRegion = null;
    target.etAddressDetail = null;
    target.tvAddressRegionHint = null;
    target.tvDelete = null;
    target.btDefaultAddress = null;
    target.rlAddressRegion = null;
    target.tvSave = null;
    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    consigneeClickView.setOnClickListener(null);
    consigneeClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    defaultAddressClickView.setOnClickListener(null);
    defaultAddressClickView = null;
    this.target = null;
  }
}
