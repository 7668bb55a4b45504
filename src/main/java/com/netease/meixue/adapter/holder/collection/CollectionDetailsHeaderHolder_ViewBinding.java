/*
 * Fills CollectionDetailsHeaderHolder's etTitle and etDesc by id from source and clears them again
 * on unbind.
 */
package com.netease.meixue.adapter.holder.collection;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CollectionDetailsHeaderHolder_ViewBinding<T extends CollectionDetailsHeaderHolder> implements Unbinder {
  protected T target;

  public CollectionDetailsHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not an EditText.
    target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etDesc = null;
    target.etTitle = null;

    this.target = null;
  }
}
