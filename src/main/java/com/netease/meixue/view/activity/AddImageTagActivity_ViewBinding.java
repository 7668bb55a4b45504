/*
 * Finds the ClearableEditText with id et_enter_tag in source and assigns it to mNewTag. unbind
 * nulls that field and then target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.ClearableEditText;

public class AddImageTagActivity_ViewBinding<T extends AddImageTagActivity> implements Unbinder {
  protected T target;


  public AddImageTagActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of another type fails here, so mNewTag is never left null while
    // bound.
    target.mNewTag = finder.findRequiredViewAsType(source, R.id.et_enter_tag, "field 'mNewTag'", ClearableEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewTag = null;


    this.target = null;
  }
}
