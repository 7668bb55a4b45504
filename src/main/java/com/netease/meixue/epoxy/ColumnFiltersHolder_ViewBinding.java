/*
 * Looks up the holder's list and warning views by id in the source, stores them on the holder, and
 * nulls them again on unbind.
 */
package com.netease.meixue.epoxy;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ColumnFiltersHolder_ViewBinding<T extends ColumnFiltersHolder> implements Unbinder {
  protected T target;

  public ColumnFiltersHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.columnList = finder.findRequiredViewAsType(source, R.id.column_list, "field 'columnList'", RecyclerView.class);
    target.theLastView = finder.findRequiredView(source, R.id.the_last_tv, "field 'theLastView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.columnList = null;
    target.theLastView = null;

    this.target = null;
  }
}
