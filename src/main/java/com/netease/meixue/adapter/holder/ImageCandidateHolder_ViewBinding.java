/*
 * Looks up an ImageCandidateHolder's image view and remove icon in the source, and clears both on
 * a single unbind; a second unbind throws.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ImageCandidateHolder_ViewBinding<T extends ImageCandidateHolder> implements Unbinder {
  protected T target;

  public ImageCandidateHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are optional, so a layout without these ids leaves the field null instead of
    // failing here.
    target.mImageView = finder.findOptionalViewAsType(source, R.id.iv_image_candidate, "field 'mImageView'", BeautyImageView.class);
    target.mRemoveIcon = finder.findOptionalView(source, R.id.iv_remove_image);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mRemoveIcon = null;

    this.target = null;
  }
}
