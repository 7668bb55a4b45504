package com.netease.meixue.view.dialogfragment;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class RepoDraftHintDialogFragment_ViewBinding<T extends RepoDraftHintDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The anchor view is bound as soon as the binding is constructed.
   */
  public RepoDraftHintDialogFragment_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.anchor = finder.findRequiredView(source, R.id.anchor2, "field 'anchor'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.anchor = null;

    this.target = null;
  }
}
