/*
 * Binds the nickname screen's EditText into the activity's mInput field and wires the clear button
 * to clearClick through a debouncing listener. unbind nulls the field, detaches the listener and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProfileEditNicknameActivity_ViewBinding<T extends ProfileEditNicknameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View clearView;

  public ProfileEditNicknameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mInput = finder.findRequiredViewAsType(source, R.id.profile_edit_nickname_input, "field 'mInput'", EditText.class);
    clearView = finder.findRequiredView(source, R.id.profile_edit_nickname_clear, "method 'clearClick'");
    clearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }

    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInput = null;

    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
