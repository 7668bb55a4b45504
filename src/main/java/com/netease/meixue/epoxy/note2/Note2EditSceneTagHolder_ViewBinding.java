/*
 * Looks up the required name TextView in the source and stores it on the holder. Unbind clears
 * that field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.netease.meixue.epoxy.note2;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class Note2EditSceneTagHolder_ViewBinding<T extends Note2EditSceneTagHolder>
        implements Unbinder {
  protected T target;

  public Note2EditSceneTagHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.nameView = finder.findRequiredViewAsType(source,
        R.id.holder_note2_edit_scene_tag_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.nameView = null;

    this.target = null;
  }
}
