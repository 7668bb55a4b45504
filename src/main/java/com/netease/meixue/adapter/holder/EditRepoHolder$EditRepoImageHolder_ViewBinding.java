/*
 * Binds and unbinds the image holder's five views. The constructor looks each id up through the
 * Finder and types the image as GifLoadImageView. unbind nulls the five fields and then the
 * target, so calling it twice throws IllegalStateException.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.GifLoadImageView;

public class EditRepoHolder$EditRepoImageHolder_ViewBinding<T extends EditRepoHolder.EditRepoImageHolder> implements Unbinder {
  protected T target;

  public EditRepoHolder$EditRepoImageHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All five ids are required in the image item layout, so a missing one fails binding.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_repo_edit_img, "field 'mImageView'", GifLoadImageView.class);
    target.mDeleteLayout = finder.findRequiredView(source, R.id.image_operation_layout, "field 'mDeleteLayout'");
    target.mAddTagLayout = finder.findRequiredView(source, R.id.add_tag_photo_layout, "field 'mAddTagLayout'");
    target.mDeleteBtn = finder.findRequiredView(source, R.id.delete_photo, "field 'mDeleteBtn'");
    target.mAddTagBtn = finder.findRequiredView(source, R.id.add_tag_photo, "field 'mAddTagBtn'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mDeleteLayout = null;
    target.mAddTagLayout = null;
    target.mDeleteBtn = null;
    target.mAddTagBtn = null;

    this.target = null;
  }
}
