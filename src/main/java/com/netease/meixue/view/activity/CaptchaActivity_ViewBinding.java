/*
 * Binds CaptchaActivity's views by id and wires the countdown text, the confirm button and the
 * not-received view to its click method through debouncing listeners. The three clickable views
 * are also kept here, so that unbind can detach their listeners before it drops them.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CaptchaActivity_ViewBinding<T extends CaptchaActivity> implements Unbinder {
  protected T target;

  private View countDownView;
  private View confirmView;
  private View notReceivedView;

  public CaptchaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mCaptchaInput = finder.findRequiredViewAsType(source, R.id.captcha_input, "field 'mCaptchaInput'", EditText.class);
    // The lookup message names both the field and the method, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.captcha_count_down_text, "field 'mCountDownText' and method 'click'");
    target.mCountDownText = finder.castView(view, R.id.captcha_count_down_text, "field 'mCountDownText'", TextView.class);
    countDownView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread runs its posted re-enable, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mHintText = finder.findRequiredViewAsType(source, R.id.captcha_hint_text, "field 'mHintText'", TextView.class);
    // The bottom line and the confirm button are plain Views, so no cast is needed.
    target.mCaptchaBottomLine = finder.findRequiredView(source, R.id.captcha_bottom_line, "field 'mCaptchaBottomLine'");
    view = finder.findRequiredView(source, R.id.captcha_confirm, "field 'mConfirmButton' and method 'click'");
    target.mConfirmButton = view;
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view gets only a listener and no field on the target.
    view = finder.findRequiredView(source, R.id.captcha_not_received, "method 'click'");
    notReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCaptchaInput = null;
    target.mCountDownText = null;
    target.mHintText = null;
    target.mCaptchaBottomLine = null;
    target.mConfirmButton = null;

    // Removing the listeners stops the views from holding the target through these anonymous
    // listeners.
    countDownView.setOnClickListener(null);
    countDownView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    notReceivedView.setOnClickListener(null);
    notReceivedView = null;

    this.target = null;
  }
}
