/*
 * Points SearchRecHeader.hint at the rec_hint view in source, and throws if that view is missing
 * or is not a TextView. unbind clears the field and target, so calling it a second time throws.
 */
package com.netease.meixue.search.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class SearchRecHeader_ViewBinding<T extends SearchRecHeader> implements Unbinder {
  protected T target;

  public SearchRecHeader_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.hint = finder.findRequiredViewAsType(source, R.id.rec_hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hint = null;

    this.target = null;
  }
}
