/*
 * Fills NoteImageHolder.imageViews with the image slots in id order, image_0 to image_8, and
 * clears the list again on unbind.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.DecoratedImageView;

public class NoteImageHolder_ViewBinding<T extends NoteImageHolder> implements Unbinder {
  protected T target;

  public NoteImageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each slot is optional, so a missing id does not fail when binding. The list position is what
    // NoteImageHolder uses as the slot index in click events.
    target.imageViews = Utils.listOf(
        finder.findOptionalViewAsType(source, R.id.image_0, "field 'imageViews'", DecoratedImageView.class),
        finder.findOptionalViewAsType(source, R.id.image_1, "field 'imageViews'", DecoratedImageView.class),
        finder.findOptionalViewAsType(source, R.id.image_2, "field 'imageViews'", DecoratedImageView.class),
        finder.findOptionalViewAsType(source, R.id.image_3, "field 'imageViews'", DecoratedImageView.class),
        finder.findOptionalViewAsType(source, R.id.image_4, "field 'imageViews'", DecoratedImageView.class),
        finder.findOptionalViewAsType(source, R.id.image_5, "field 'imageViews'", DecoratedImageView.class),
        finder.findOptionalViewAsType(source, R.id.image_6, "field 'imageViews'", DecoratedImageView.class),
        finder.findOptionalViewAsType(source, R.id.image_7, "field 'imageViews'", DecoratedImageView.class),
        finder.findOptionalViewAsType(source, R.id.image_8, "field 'imageViews'", DecoratedImageView.class)
    );
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViews = null;

    this.target = null;
  }
}
