/*
 * Points SearchRecEmptyHeader.hint at the view with id text in source, and fails if that view is
 * missing or is not a TextView. unbind clears the field and target, so calling it twice throws.
 */
package com.netease.meixue.search.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SearchRecEmptyHeader_ViewBinding<T extends SearchRecEmptyHeader> implements Unbinder {
  protected T target;

  public SearchRecEmptyHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.hint = finder.findRequiredViewAsType(source, R.id.text, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hint = null;

    this.target = null;
  }
}
