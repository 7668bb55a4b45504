/*
 * Looks up the radio group, price text and countdown text in the bound source and assigns them to
 * the activity's fields. It then wires the pay button to the activity's pay method through a
 * debounced click listener. unbind clears those fields and that listener so the binding holds no
 * views afterwards, and it can succeed only once.
 */
package com.netease.meixue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.widget.PayMethodRadioGroup;

public class PayMethodsActivity_ViewBinding<T extends PayMethodsActivity> implements Unbinder {
  protected T target;

  private View payNowView;

  public PayMethodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.pay_methods_radio_group, "field 'radioGroup'", PayMethodRadioGroup.class);
    target.priceText = finder.findRequiredViewAsType(source, R.id.pay_methods_price_text, "field 'priceText'", TextView.class);
    target.countdownText = finder.findRequiredViewAsType(source, R.id.pay_methods_count_text, "field 'countdownText'", TextView.class);
    // findRequiredView fails when the id is absent, so the layout must contain click_pay_now. The
    // view is kept so unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.click_pay_now, "method 'pay'");
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.priceText = null;
    target.countdownText = null;

    payNowView.setOnClickListener(null);
    payNowView = null;

    this.target = null;
  }
}
