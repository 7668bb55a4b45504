/*
 * Fills the holder's columnList with the RecyclerView found by id in source and clears it on
 * unbind. The lookup throws when the view is missing or is not a RecyclerView, and unbind throws
 * once the target is already cleared.
 */
package com.netease.meixue.epoxy;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;

public class EvalColumnsHolder_ViewBinding<T extends EvalColumnsHolder> implements Unbinder {
  protected T target;

  public EvalColumnsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.columnList = finder.findRequiredViewAsType(source, R.id.column_list, "field 'columnList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.columnList = null;

    this.target = null;
  }
}
