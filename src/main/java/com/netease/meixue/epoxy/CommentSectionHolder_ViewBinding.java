/*
 * Finds the section header TextView in the source and assigns it to the holder. unbind nulls the
 * field and releases the holder.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CommentSectionHolder_ViewBinding<T extends CommentSectionHolder> implements Unbinder {
  protected T target;

  public CommentSectionHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This throws if the id is missing or the view is not a TextView.
    target.mSectionHeaderText = finder.findRequiredViewAsType(source, R.id.vh_comment_section_header_text, "field 'mSectionHeaderText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSectionHeaderText = null;

    this.target = null;
  }
}
