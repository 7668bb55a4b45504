/*
 * Sets the row's TextView and ImageView from the source; it has no click wiring.
 */
package com.netease.meixue.view.others;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProfileDialogSimpleChooseItemView_ViewBinding<T extends ProfileDialogSimpleChooseItemView> implements Unbinder {
  protected T target;

  public ProfileDialogSimpleChooseItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or has the wrong view type.
    target.mTextView = finder.findRequiredViewAsType(source, R.id.profile_edit_dialog_simple_item_text, "field 'mTextView'", TextView.class);
    target.mSelectedIcon = finder.findRequiredViewAsType(source, R.id.profile_edit_dialog_simple_item_selected_icon, "field 'mSelectedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mSelectedIcon = null;

    this.target = null;
  }
}
