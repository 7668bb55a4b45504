/*
 * Finds the title view in the source, checked to be a TextView, and assigns it to the holder;
 * unbind nulls that field and its own target.
 */
package com.netease.meixue.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class MyRepoListTitleHolder_ViewBinding<T extends MyRepoListTitleHolder> implements Unbinder {
  protected T target;

  public MyRepoListTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.repo_category, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; later calls throw because the target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;

    this.target = null;
  }
}
