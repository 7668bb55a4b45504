/*
 * Assigns the image, name, count and selection-circle fields of a PhotoChooseFolderView from
 * required views in source. The circle is fetched as a plain View, so no type check applies to it.
 * unbind nulls all four fields and the stored target, after which a second unbind throws
 * IllegalStateException.
 */
package com.netease.meixue.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class PhotoChooseFolderView_ViewBinding<T extends PhotoChooseFolderView> implements Unbinder {
  protected T target;

  public PhotoChooseFolderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.photo_choose_folder_image, "field 'mImage'", BeautyImageView.class);
    target.mNameText = finder.findRequiredViewAsType(source, R.id.photo_choose_folder_name, "field 'mNameText'", TextView.class);
    target.mNumberText = finder.findRequiredViewAsType(source, R.id.photo_choose_folder_number, "field 'mNumberText'", TextView.class);
    target.mSelectCircle = finder.findRequiredView(source, R.id.photo_choose_folder_circle_container, "field 'mSelectCircle'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mNameText = null;
    target.mNumberText = null;
    target.mSelectCircle = null;

    this.target = null;
  }
}
