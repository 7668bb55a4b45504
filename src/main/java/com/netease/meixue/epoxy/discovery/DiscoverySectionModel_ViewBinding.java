/*
 * Looks up the title, more and recycler_view views by id in the source, casts them and stores them
 * in DiscoverySectionModel's fields. unbind nulls those fields and then its own target, so a
 * repeated unbind throws IllegalStateException.
 */
package com.netease.meixue.epoxy.discovery;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DiscoverySectionModel_ViewBinding<T extends DiscoverySectionModel> implements Unbinder {
  protected T target;

  public DiscoverySectionModel_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.more = null;
    // With recyclerView null, DiscoverySectionModel's next bind takes its setup branch and creates
    // the views and adapter again.
    target.recyclerView = null;

    this.target = null;
  }
}
