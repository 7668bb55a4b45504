/*
 * Looks up the edit and delete tag text views in the source by resource id and stores them on the
 * target's fields, then nulls those fields again on unbind; a missing or wrongly typed view makes
 * the lookup fail.
 */
package com.netease.meixue.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class ImageTagView$ImageTagClickView_ViewBinding<T extends ImageTagView.ImageTagClickView> implements Unbinder {
  protected T target;

  public ImageTagView$ImageTagClickView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEditImageTag = finder.findRequiredViewAsType(source, R.id.tv_edit_image_tag, "field 'mEditImageTag'", TextView.class);
    target.mDeleteImageTag = finder.findRequiredViewAsType(source, R.id.tv_delete_image_tag, "field 'mDeleteImageTag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditImageTag = null;
    target.mDeleteImageTag = null;

    this.target = null;
  }
}
