/*
 * The constructor binds TitleItemHolder's title field to the R.id.tv_section_name text view.
 * unbind() clears the field and the target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.tag.adapter.holders;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class TitleItemHolder_ViewBinding<T extends TitleItemHolder> implements Unbinder {
  protected T target;

  public TitleItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_section_name, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
