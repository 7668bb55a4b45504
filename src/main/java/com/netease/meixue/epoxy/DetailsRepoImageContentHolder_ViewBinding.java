/*
 * Looks up the required GifLoadImageView by id into the holder's mImage field. On unbind it clears
 * that field and the target, and unbinding twice throws IllegalStateException.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.GifLoadImageView;

public class DetailsRepoImageContentHolder_ViewBinding<T extends DetailsRepoImageContentHolder> implements Unbinder {
  protected T target;

  public DetailsRepoImageContentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", GifLoadImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;

    this.target = null;
  }
}
