/*
 * Wires a MobileBindingChangeActivity to its layout. The constructor looks up each required view
 * in source and stores it in the activity's fields. Clicks on the captcha text, the confirm button
 * and the area container go to the activity's click method through debouncing listeners. Those
 * three clickable views are also kept here so that unbind can detach their listeners. unbind is
 * meant to run once after construction: it nulls every view field on the activity and then the
 * target, so a second call throws.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MobileBindingChangeActivity_ViewBinding<T extends MobileBindingChangeActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a repeated unbind is detected.
   */
  protected T target;

  private View viewCaptchaText;

  private View viewConfirm;

  private View viewAreaContainer;

  public MobileBindingChangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mAreaTextView = finder.findRequiredViewAsType(source, R.id.mobile_binding_change_area_text, "field 'mAreaTextView'", TextView.class);
    // The captcha text is both a bound field and a click source. It is looked up once as a plain
    // View, cast for the field, and kept in viewCaptchaText for unbinding.
    view = finder.findRequiredView(source, R.id.mobile_binding_change_captcha_text, "field 'mCaptchaTextView' and method 'click'");
    target.mCaptchaTextView = finder.castView(view, R.id.mobile_binding_change_captcha_text, "field 'mCaptchaTextView'", TextView.class);
    viewCaptchaText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mMobileInputView = finder.findRequiredViewAsType(source, R.id.mobile_binding_change_mobile_input, "field 'mMobileInputView'", EditText.class);
    target.mCaptchaInputView = finder.findRequiredViewAsType(source, R.id.mobile_binding_change_captcha_input, "field 'mCaptchaInputView'", EditText.class);
    target.mMobileBottomLine = finder.findRequiredView(source, R.id.mobile_binding_change_mobile_bottom_line, "field 'mMobileBottomLine'");
    target.mCaptchaBottomLine = finder.findRequiredView(source, R.id.mobile_binding_change_captcha_bottom_line, "field 'mCaptchaBottomLine'");
    view = finder.findRequiredView(source, R.id.mobile_binding_change_confirm, "field 'mConfirmButton' and method 'click'");
    target.mConfirmButton = finder.castView(view, R.id.mobile_binding_change_confirm, "field 'mConfirmButton'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The area container only needs a click listener, so no field on the activity receives it. It
    // is held only in viewAreaContainer.
    view = finder.findRequiredView(source, R.id.mobile_binding_change_area_container, "method 'click'");
    viewAreaContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so calling unbind again fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mAreaTextView = null;
    target.mCaptchaTextView = null;
    target.mMobileInputView = null;
    target.mCaptchaInputView = null;
    target.mMobileBottomLine = null;
    target.mCaptchaBottomLine = null;
    target.mConfirmButton = null;

    // Listeners are cleared before the references are dropped. Otherwise the views would keep
    // anonymous listeners that still point at the activity.
    viewCaptchaText.setOnClickListener(null);
    viewCaptchaText = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAreaContainer.setOnClickListener(null);
    viewAreaContainer = null;

    this.target = null;
  }
}
