/*
 * Assigns the holder's title TextView from the source by id, and unbind nulls it and the target.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class TagCollectTitleHolder_ViewBinding<T extends TagCollectTitleHolder> implements Unbinder {
  protected T target;

  public TagCollectTitleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.tv_section_name, "field 'title'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
