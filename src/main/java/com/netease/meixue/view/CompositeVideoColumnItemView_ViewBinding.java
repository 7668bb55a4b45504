/*
 * Looks up the icon and title views by id in source and stores them into the target's
 * package-visible fields. unbind nulls both fields and this.target, so a second unbind throws
 * IllegalStateException.
 */
package com.netease.meixue.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class CompositeVideoColumnItemView_ViewBinding<T extends CompositeVideoColumnItemView> implements Unbinder {
  protected T target;

  public CompositeVideoColumnItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType also casts, and it fails when the id is missing or the view under it
    // is not a BeautyImageView.
    target.icon = finder.findRequiredViewAsType(source, R.id.video_column_item_icon, "field 'icon'", BeautyImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.video_column_item_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;

    this.target = null;
  }
}
