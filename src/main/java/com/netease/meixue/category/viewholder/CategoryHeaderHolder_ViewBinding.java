/*
 * Assigns the header holder's title view from the source and clears it again on unbind.
 */
package com.netease.meixue.category.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CategoryHeaderHolder_ViewBinding<T extends CategoryHeaderHolder> implements Unbinder {
  protected T target;

  public CategoryHeaderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a TextView, and names tvTitle
    // in the message.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
