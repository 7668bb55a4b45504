/*
 * Assigns the holder's label when constructed and clears it on unbind; the stored target also
 * marks whether the binding is still live.
 */
package com.netease.meixue.adapter.holder.note;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class NoteGroupEmptyHolder_ViewBinding<T extends NoteGroupEmptyHolder> implements Unbinder {
  protected T target;

  public NoteGroupEmptyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws at once if source has no view with this id or it is not a TextView, with the field
    // name in the message.
    target.mLabel = finder.findRequiredViewAsType(source, R.id.empty_label, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; a repeat call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabel = null;

    this.target = null;
  }
}
