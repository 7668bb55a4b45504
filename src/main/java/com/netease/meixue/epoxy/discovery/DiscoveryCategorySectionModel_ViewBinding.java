/*
 * Fills DiscoveryCategorySectionModel's groups and more fields from the source's views, and clears
 * them on unbind. Once unbind has run, the stored target is null, so calling unbind again throws
 * IllegalStateException.
 */
package com.netease.meixue.epoxy.discovery;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DiscoveryCategorySectionModel_ViewBinding<T extends DiscoveryCategorySectionModel> implements Unbinder {
  protected T target;

  public DiscoveryCategorySectionModel_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both fields use required lookups by id and class, so the source must contain a LinearLayout
    // for groups and a TextView for more.
    target.groups = finder.findRequiredViewAsType(source, R.id.groups, "field 'groups'", LinearLayout.class);
    target.more = finder.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groups = null;
    target.more = null;

    this.target = null;
  }
}
