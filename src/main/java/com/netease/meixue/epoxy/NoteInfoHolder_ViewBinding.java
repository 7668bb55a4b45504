/*
 * Finds the tag container, edit time, source, location and warning views by id and stores each on
 * the holder. unbind nulls all five fields and then the target, so the binding can be released
 * once.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.FlowLayout;

public class NoteInfoHolder_ViewBinding<T extends NoteInfoHolder> implements Unbinder {
  protected T target;

  public NoteInfoHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tagContainer = finder.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainer'", FlowLayout.class);
    target.editingTime = finder.findRequiredViewAsType(source, R.id.editing_time, "field 'editingTime'", TextView.class);
    target.tvSource = finder.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.theLastView = finder.findRequiredView(source, R.id.the_last_tv, "field 'theLastView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagContainer = null;
    target.editingTime = null;
    target.tvSource = null;
    target.tvLocation = null;
    target.theLastView = null;

    this.target = null;
  }
}
