package com.netease.meixue.search.resultpage;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.netease.meixue.R;

/**
 * Binds recyclerView and divider from the inflated layout. Unbinding nulls them and drops the
 * target, so a second a() throws IllegalStateException.
 */
public class SearchTagFragment_ViewBinding<T extends SearchTagFragment> implements Unbinder {
  protected T target;

  public SearchTagFragment_ViewBinding(T target, b_2 finder, Object source) {
    this.target = target;

    target.recyclerView = finder.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.divider = finder.a(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void a() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.divider = null;

    this.target = null;
  }
}
