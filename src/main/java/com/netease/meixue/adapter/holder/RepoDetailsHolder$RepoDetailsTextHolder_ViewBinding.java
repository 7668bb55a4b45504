/*
 * Finds tv_content in source on construction and assigns it to the text holder's mContent; unbind
 * nulls mContent and then the held target.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class RepoDetailsHolder$RepoDetailsTextHolder_ViewBinding<T extends RepoDetailsHolder.RepoDetailsTextHolder> implements Unbinder {
  protected T target;

  public RepoDetailsHolder$RepoDetailsTextHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContent = null;

    this.target = null;
  }
}
