/*
 * Fills the four view fields of an ImageMediaHolder and clears them on unbind. The operation
 * layout, the add-tag layout and the delete button are found as plain views. The image is fetched
 * as a GifLoadImageView so that the holder can attach its size listener. A missing id fails with
 * the field's name, and unbind throws if called twice.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.GifLoadImageView;

public class ImageMediaHolder_ViewBinding<T extends ImageMediaHolder> implements Unbinder {
  protected T target;

  public ImageMediaHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageOperationLayout = finder.findRequiredView(source, R.id.image_operation_layout, "field 'imageOperationLayout'");
    target.addTagLayout = finder.findRequiredView(source, R.id.add_tag_photo_layout, "field 'addTagLayout'");
    target.deleteImageBtn = finder.findRequiredView(source, R.id.delete_photo, "field 'deleteImageBtn'");
    target.image = finder.findRequiredViewAsType(source, R.id.iv_repo_edit_img, "field 'image'", GifLoadImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageOperationLayout = null;
    target.addTagLayout = null;
    target.deleteImageBtn = null;
    target.image = null;

    this.target = null;
  }
}
