/*
 * Fills the holder's label and divider from source, and sets both back to null on unbind.
 */
package com.netease.meixue.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class OperationViewHolder_ViewBinding<T extends OperationViewHolder> implements Unbinder {
  protected T target;

  public OperationViewHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mText = finder.findRequiredViewAsType(source, R.id.label, "field 'mText'", TextView.class);
    // The divider is looked up as a plain View. Both lookups are required and throw when their id
    // is missing.
    target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;
    target.mDivider = null;

    this.target = null;
  }
}
