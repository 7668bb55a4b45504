/*
 * ButterKnife view binding that looks up the container LinearLayout by id and stores it in the
 * target's mContainer field. unbind clears that field again.
 */
package com.netease.meixue.view.others;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ProfileDialogSimpleChooseView_ViewBinding<T extends ProfileDialogSimpleChooseView> implements Unbinder {
  protected T target;

  public ProfileDialogSimpleChooseView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mContainer = finder.findRequiredViewAsType(source, R.id.profile_edit_dialog_simple_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;

    this.target = null;
  }
}
