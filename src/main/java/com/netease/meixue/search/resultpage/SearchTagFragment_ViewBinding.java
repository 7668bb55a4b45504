package com.netease.meixue.search.resultpage;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * Binds recyclerView and divider from the inflated layout. Unbinding nulls them and drops the
 * target, so a second unbind() throws IllegalStateException.
 */
public class SearchTagFragment_ViewBinding<T extends SearchTagFragment> implements Unbinder {
  protected T target;

  public SearchTagFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.divider = null;

    this.target = null;
  }
}
