/*
 * Looks up state_empty_title as a TextView for the holder's tvDesc, throwing if it is missing, and
 * nulls it on unbind.
 */
package com.netease.meixue.adapter.holder.collection;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CollectionEmptyHolder_ViewBinding<T extends CollectionEmptyHolder> implements Unbinder {
  protected T target;

  public CollectionEmptyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvDesc = finder.findRequiredViewAsType(source, R.id.state_empty_title, "field 'tvDesc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDesc = null;

    this.target = null;
  }
}
