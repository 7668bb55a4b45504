/*
 * Wires a PhonePasswordActivity to its layout. The constructor looks up each required view in
 * source through the Finder and assigns it to the activity's fields. It also attaches debounced
 * click listeners that forward to the activity's handlers. Views that carry a listener are kept in
 * private fields so unbind can detach them later. unbind must run at most once, after
 * construction; it clears the activity's view fields, removes every listener and drops the target.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class PhonePasswordActivity_ViewBinding<T extends PhonePasswordActivity> implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the other private view fields serve the
   * same purpose.
   */
  private View protocolView;

  private View areaContainerView;

  private View mobileInputClearView;

  private View pwdInputClearView;

  private View confirmView;

  private View forgetView;

  public PhonePasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail rather than return null when the id is absent, so every field below is
    // non-null after construction.
    target.mAreaCode =finder.findRequiredViewAsType(source, R.id.phone_pwd_area_text, "field 'mAreaCode'", TextView.class);
    target.mMobileInput =finder.findRequiredViewAsType(source, R.id.phone_pwd_phone_input, "field 'mMobileInput'", EditText.class);
    target.mPasswordInput =finder.findRequiredViewAsType(source, R.id.phone_pwd_pwd_input, "field 'mPasswordInput'", EditText.class);
    target.mPhoneNumberBottomLine =finder.findRequiredView(source, R.id.phone_pwd_phone_bottom_line, "field 'mPhoneNumberBottomLine'");
    target.mPasswordBottomLine =finder.findRequiredView(source, R.id.phone_pwd_pwd_bottom_line, "field 'mPasswordBottomLine'");
    // One lookup serves both the field and the handler: the view is cast for mActionButton and
    // also gets the listener.
    view =finder.findRequiredView(source, R.id.phone_pwd_confirm, "field 'mActionButton' and method 'confirmClick'");
    target.mActionButton =finder.castView(view, R.id.phone_pwd_confirm, "field 'mActionButton'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap does not run confirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
    view =finder.findRequiredView(source, R.id.phone_pwd_forget, "field 'mForgetPasswordText' and method 'forgetPasswordClick'");
    target.mForgetPasswordText =finder.castView(view, R.id.phone_pwd_forget, "field 'mForgetPasswordText'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPasswordClick();
      }
    });
    view =finder.findRequiredView(source, R.id.mobile_pwd_mobile_input_clear, "field 'mMobileInputClear' and method 'clearClicks'");
    target.mMobileInputClear = view;
    mobileInputClearView = view;
    // Both clear buttons call clearClicks with the tapped view, so the activity tells them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearClicks(v);
      }
    });
    view =finder.findRequiredView(source, R.id.mobile_pwd_pwd_input_clear, "field 'mPwdInputClear' and method 'clearClicks'");
    target.mPwdInputClear = view;
    pwdInputClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearClicks(v);
      }
    });
    view =finder.findRequiredView(source, R.id.phone_pwd_protocol, "field 'mProtocolView' and method 'protocolClick'");
    target.mProtocolView = view;
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.protocolClick();
      }
    });
    // The area container is bound only to a handler and has no activity field, so
    // areaContainerView is its only reference here.
    view =finder.findRequiredView(source, R.id.phone_pwd_area_container, "method 'changeAreaCodeClick'");
    areaContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAreaCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here
    // instead of touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAreaCode = null;
    target.mMobileInput = null;
    target.mPasswordInput = null;
    target.mPhoneNumberBottomLine = null;
    target.mPasswordBottomLine = null;
    target.mActionButton = null;
    target.mForgetPasswordText = null;
    target.mMobileInputClear = null;
    target.mPwdInputClear = null;
    target.mProtocolView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    mobileInputClearView.setOnClickListener(null);
    mobileInputClearView = null;
    pwdInputClearView.setOnClickListener(null);
    pwdInputClearView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    areaContainerView.setOnClickListener(null);
    areaContainerView = null;

    this.target = null;
  }

}
