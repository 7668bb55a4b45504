/*
 * Looks up the modify_time TextView in source and stores it in the time holder's mTime; unbind
 * nulls mTime and then the target.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class RepoDetailsHolder$RepoDetailsTime_ViewBinding<T extends RepoDetailsHolder.RepoDetailsTime> implements Unbinder {
  protected T target;

  public RepoDetailsHolder$RepoDetailsTime_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mTime = finder.findRequiredViewAsType(source, R.id.modify_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after target was cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTime = null;

    this.target = null;
  }
}
