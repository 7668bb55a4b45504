/*
 * Fills the holder's action frame from the source view when constructed, and clears it on unbind.
 */
package com.netease.meixue.view.toast.holder;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CollectionAddedToastHolder_ViewBinding<T extends CollectionAddedToastHolder> implements Unbinder {
  protected T target;

  public CollectionAddedToastHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This lookup is required, so binding fails if the layout has no fl_action view of type
    // FrameLayout.
    target.flAction = finder.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flAction = null;

    this.target = null;
  }
}
