/*
 * Binds the repo tab item holder's name field to the TextView with its id in source, which must
 * exist with that type. unbind nulls that field and the target.
 */
package com.netease.meixue.adapter.holder.discover;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * <p>Do not modify!</p>
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
@SuppressWarnings("unchecked")
public class DiscoverRepoTabItemHolder_ViewBinding<T extends DiscoverRepoTabItemHolder> implements Unbinder {
  protected T target;

  public DiscoverRepoTabItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRepoTabName = finder.findRequiredViewAsType(source, R.id.tv_discover_repo_tab_name, "field 'mRepoTabName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls throw, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRepoTabName = null;

    this.target = null;
  }
}
