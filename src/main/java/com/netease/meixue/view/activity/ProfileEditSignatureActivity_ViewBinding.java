/*
 * Looks up the signature input in the given source and stores it in the activity's mInput; unbind
 * clears that field and the target once.
 */
package com.netease.meixue.view.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProfileEditSignatureActivity_ViewBinding<T extends ProfileEditSignatureActivity> implements Unbinder {
  protected T target;

  public ProfileEditSignatureActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mInput = finder.findRequiredViewAsType(source, R.id.profile_edit_signature_input, "field 'mInput'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInput = null;

    this.target = null;
  }
}
