/*
 * On construction, finds the total_comments TextView in source and stores it in the footer
 * holder's mTotal; unbind nulls that field and then drops the held target.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class RepoDetailsHolder$RepoDetailsCommentFooter_ViewBinding<T extends RepoDetailsHolder.RepoDetailsCommentFooter> implements Unbinder {
  protected T target;

  public RepoDetailsHolder$RepoDetailsCommentFooter_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mTotal = finder.findRequiredViewAsType(source, R.id.total_comments, "field 'mTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotal = null;

    this.target = null;
  }
}
