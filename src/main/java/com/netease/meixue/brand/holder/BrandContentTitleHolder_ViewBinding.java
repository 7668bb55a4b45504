/*
 * Binds BrandContentTitleHolder's title from tv_section_name as a required view, so a layout
 * without that id fails at bind time. unbind nulls the field and drops the target, and a second
 * call throws.
 */
package com.netease.meixue.brand.holder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class BrandContentTitleHolder_ViewBinding<T extends BrandContentTitleHolder> implements Unbinder {
  protected T target;

  public BrandContentTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_section_name, "field 'title'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
