package com.netease.meixue.view.others;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;

/**
 * Binds only fields, with no click handlers, so unbind just nulls them.
 */
public class ProfileDialogSimpleChooseItemView_ViewBinding<T extends ProfileDialogSimpleChooseItemView> implements Unbinder {
  protected T target;

  public ProfileDialogSimpleChooseItemView_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.mTextView = finder.b(source, R.id.profile_edit_dialog_simple_item_text, "field 'mTextView'", TextView.class);
    target.mSelectedIcon = finder.b(source, R.id.profile_edit_dialog_simple_item_selected_icon, "field 'mSelectedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mSelectedIcon = null;

    this.target = null;
  }
}
