/*
 * Binds the phone field and the next button of RegisterPhoneInputActivity. A click on the button
 * goes through a debouncing listener to nextClick. unbind removes that listener and clears both
 * references, and a second unbind throws.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class RegisterPhoneInputActivity_ViewBinding<T extends RegisterPhoneInputActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same button.
   */
  private View nextView;

  public RegisterPhoneInputActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPhoneInput = finder.findRequiredViewAsType(source, R.id.register_phone_input, "field 'mPhoneInput'", EditText.class);
    nextView = finder.findRequiredView(source, R.id.register_phone_next, "method 'nextClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls nextClick once.
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneInput = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
