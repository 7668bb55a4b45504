/*
 * Looks up the tap area and the title TextView of a CreateEntryHeaderHolder by resource id when
 * constructed, and nulls both on unbind. unbind also drops its own target reference, so a second
 * call throws.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CreateEntryHeaderHolder_ViewBinding<T extends CreateEntryHeaderHolder> implements Unbinder {
  protected T target;

  public CreateEntryHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The tap area is kept as a plain View, because only its clicks are used, while the title must
    // be a TextView.
    target.mClickResponder = finder.findRequiredView(source, R.id.vh_create_entry_click_responder, "field 'mClickResponder'");
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.vh_create_entry_title, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding that has already been cleared throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClickResponder = null;
    target.mTitleText = null;

    this.target = null;
  }
}
