/*
 * Fills the four widget fields of a `NoteContentHolder` from a root view and clears them again on
 * unbind. The constructor performs all lookups at once. `unbind` can succeed only once per
 * instance, because it drops its reference to the target afterwards.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.FlowLayout;

public class NoteContentHolder_ViewBinding<T extends NoteContentHolder> implements Unbinder {
  protected T target;

  public NoteContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // field name is used in that error message.
    target.content = finder.findRequiredViewAsType(source, R.id.note_content, "field 'content'", TextView.class);
    target.tagContainer = finder.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", FlowLayout.class);
    target.editingTime = finder.findRequiredViewAsType(source, R.id.editing_time, "field 'editingTime'", TextView.class);
    target.tvSource = finder.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to `unbind` lands here, because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.tagContainer = null;
    target.editingTime = null;
    target.tvSource = null;

    this.target = null;
  }
}
