/*
 * Wires CaptchaReceiveDialogView's views through Butter Knife. The constructor looks up the
 * content text and the two buttons in source and stores them into the target's fields. It routes
 * both buttons' clicks to the target's single clicks(View) method, and unbind undoes all of this
 * exactly once.
 */
package com.netease.meixue.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CaptchaReceiveDialogView_ViewBinding<T extends CaptchaReceiveDialogView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after it has nulled
   * target.mURSLoginButton.
   */
  private View ursLoginButtonView;

  private View feedbackButtonView;

  public CaptchaReceiveDialogView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mContentText = finder.findRequiredViewAsType(source, R.id.captcha_receive_dialog_content_text, "field 'mContentText'", TextView.class);
    // findRequiredView throws with this description if the id is absent from source, so the layout
    // must contain both button ids.
    view = finder.findRequiredView(source, R.id.captcha_receive_dialog_go_urs, "field 'mURSLoginButton' and method 'clicks'");
    target.mURSLoginButton = view;
    ursLoginButtonView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a fast double tap reaches clicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same method, so clicks has to tell them apart by the View it
        // receives, for example by its id.
        target.clicks(v);
      }
    });
    view = finder.findRequiredView(source, R.id.captcha_receive_dialog_go_feedback, "field 'mFeedbackButton' and method 'clicks'");
    target.mFeedbackButton = view;
    feedbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentText = null;
    target.mURSLoginButton = null;
    target.mFeedbackButton = null;

    ursLoginButtonView.setOnClickListener(null);
    ursLoginButtonView = null;
    feedbackButtonView.setOnClickListener(null);
    feedbackButtonView = null;

    this.target = null;
  }
}
