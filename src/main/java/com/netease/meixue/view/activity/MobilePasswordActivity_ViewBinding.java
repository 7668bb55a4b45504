/*
 * Wires the mobile password screen's views into a MobilePasswordActivity and later releases them.
 * The constructor looks up each required view under the given parent, casts it where the activity
 * field is a TextView or EditText, and stores it on the activity. Six of the views also get a
 * debouncing click listener: four forward to the activity's click method and two to clearClick.
 * Those six views are also kept in private fields so unbind can detach their listeners. unbind
 * clears the activity's fields and this binding's own references, and it can succeed only once.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MobilePasswordActivity_ViewBinding<T extends MobilePasswordActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  public MobilePasswordActivity_ViewBinding(final T target,
      Finder viewFinder, Object parent) {
      this.target = target;
      // findRequiredViewAsType fails if the id is absent under parent or the view is not of the
      // given class; the quoted string only names the field in that failure message.
      target.mAreaCode = viewFinder.findRequiredViewAsType(parent, R.id.mobile_area_text, "field 'mAreaCode'", TextView.class);
      target.mMobileInput = viewFinder.findRequiredViewAsType(parent, R.id.mobile_account_input, "field 'mMobileInput'", EditText.class);
      target.mPasswordInput = viewFinder.findRequiredViewAsType(parent, R.id.mobile_pwd_input, "field 'mPasswordInput'", EditText.class);
      // This view is both a field and a click source, so it is found once as a plain View, then
      // cast for the field, while the uncast reference is kept for removing the listener.
      View view = viewFinder.findRequiredView(parent,R.id.mobile_confirm, "field 'mActionButton' and method 'click'");
      target.mActionButton = viewFinder.castView(view, R.id.mobile_confirm, "field 'mActionButton'", TextView.class);
      actionButtonView = view;
      // DebouncingOnClickListener suppresses repeated taps in quick succession, so a burst of taps
      // reaches target.click only once; the tapped view is passed through as v.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      view = viewFinder.findRequiredView(parent,R.id.mobile_forget, "field 'mForgetPasswordText' and method 'click'");
      target.mForgetPasswordText = viewFinder.castView(view, R.id.mobile_forget, "field 'mForgetPasswordText'", TextView.class);
      forgetPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      // The two clear buttons are stored as plain Views with no cast, and both call the same
      // clearClick; the View argument is the only thing that distinguishes them.
      view = viewFinder.findRequiredView(parent, R.id.mobile_account_input_clear, "field 'mMobileInputClear' and method 'clearClick'");
      target.mMobileInputClear = view;
      mobileInputClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clearClick(v);
        }
      });

      view = viewFinder.findRequiredView(parent, R.id.mobile_pwd_input_clear, "field 'mPwdInputClear' and method 'clearClick'");
      target.mPwdInputClear = view;
      pwdInputClearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clearClick(v);
        }
      });

      view = viewFinder.findRequiredView(parent, R.id.mobile_protocol, "field 'mProtocolView' and method 'click'");
      target.mProtocolView = view;
      protocolView = view;

      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
      // The two bottom lines get no listener, so the binding keeps no reference to them and unbind
      // only nulls the activity fields.
      target.mMobileBottomLine = viewFinder.findRequiredView(parent, R.id.mobile_account_bottom_line, "field 'mMobileBottomLine'");
      target.mPasswordBottomLine = viewFinder.findRequiredView(parent, R.id.mobile_pwd_bottom_line, "field 'mPasswordBottomLine'");

      // The area container has no activity field; it is bound only to route taps to click, so
      // phonePwdAreaView is the only handle for removing its listener.
      view = viewFinder.findRequiredView(parent, R.id.phone_pwd_area_container, "method 'click'");
      phonePwdAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
}
  /**
   * Uncast references to the six views that received listeners, kept only so unbind can detach
   * them.
   */
  private View actionButtonView;
  private View forgetPasswordView;
  private View mobileInputClearView;
  private View pwdInputClearView;
  private View protocolView;
  private View phonePwdAreaView;

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing later on null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAreaCode = null;
    target.mMobileInput = null;
    target.mPasswordInput = null;
    target.mActionButton = null;
    target.mForgetPasswordText = null;
    target.mMobileInputClear = null;
    target.mPwdInputClear = null;
    target.mProtocolView = null;
    target.mMobileBottomLine = null;
    target.mPasswordBottomLine = null;

    // Each listener is detached before its reference is dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    mobileInputClearView.setOnClickListener(null);
    mobileInputClearView = null;
    pwdInputClearView.setOnClickListener(null);
    pwdInputClearView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    phonePwdAreaView.setOnClickListener(null);
    phonePwdAreaView = null;
    this.target = null;
  }
}
