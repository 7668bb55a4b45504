/*
 * Wires the options holder's label, privacy checkbox and warning text from the source by id, and
 * clears them on unbind. The checkbox and warning are fetched typed as CheckBox and TextView.
 * unbind throws if the bindings were already cleared.
 */
package com.netease.meixue.adapter.holder;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class EditRepoHolder$EditRepoOptionsHolder_ViewBinding<T extends EditRepoHolder.EditRepoOptionsHolder> implements Unbinder {
  protected T target;

  public EditRepoHolder$EditRepoOptionsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mOptionLabel = finder.findRequiredView(source, R.id.option_label, "field 'mOptionLabel'");
    target.mPrivacyOption = finder.findRequiredViewAsType(source, R.id.privacy_option, "field 'mPrivacyOption'", CheckBox.class);
    target.mPrivacyWarning = finder.findRequiredViewAsType(source, R.id.privacy_warning, "field 'mPrivacyWarning'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOptionLabel = null;
    target.mPrivacyOption = null;
    target.mPrivacyWarning = null;

    // Nulling target marks the binding as cleared for the check above.
    this.target = null;
  }
}
