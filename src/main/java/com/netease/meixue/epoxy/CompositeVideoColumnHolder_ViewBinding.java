/*
 * Looks up the LinearLayout container of a CompositeVideoColumnHolder by resource id when
 * constructed, and nulls it on unbind, which can succeed only once.
 */
package com.netease.meixue.epoxy;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CompositeVideoColumnHolder_ViewBinding<T extends CompositeVideoColumnHolder> implements Unbinder {
  protected T target;

  public CompositeVideoColumnHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.container = finder.findRequiredViewAsType(source, R.id.vh_composite_video_column_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field lets the container view be released; a later bind on the holder would
    // find it null.
    target.container = null;

    this.target = null;
  }
}
