/*
 * Sets the comment header holder's mTotal to the total_comments TextView found in the source
 * during construction, and clears it again on unbind.
 */
package com.netease.meixue.adapter.holder;

import android.widget.TextView;

import butterknife.Unbinder;

import com.netease.meixue.R;

public class NoteDetailsHolder$NoteDetailsCommentHeader_ViewBinding<T extends NoteDetailsHolder.NoteDetailsCommentHeader> implements Unbinder {
  protected T target;

  public NoteDetailsHolder$NoteDetailsCommentHeader_ViewBinding(T target, butterknife.internal.Finder finder,
      Object source) {
    this.target = target;

    // Throws if total_comments is missing or is not a TextView, naming mTotal in the error.
    target.mTotal = finder.findRequiredViewAsType(source, R.id.total_comments, "field 'mTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotal = null;

    this.target = null;
  }
}
