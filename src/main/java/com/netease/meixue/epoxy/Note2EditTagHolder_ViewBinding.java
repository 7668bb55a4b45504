/*
 * Finds the tag title TextView and the delete view by id, assigns both to the holder, and on
 * unbind nulls them and then the target.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class Note2EditTagHolder_ViewBinding<T extends Note2EditTagHolder> implements Unbinder {
  protected T target;

  public Note2EditTagHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.l_note_edit_tag_title, "field 'titleView'", TextView.class);
    target.deleteAction = finder.findRequiredView(source, R.id.l_note_edit_tag_delete_action, "field 'deleteAction'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.deleteAction = null;

    this.target = null;
  }
}
