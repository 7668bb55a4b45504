/*
 * Looks up the iv_image view as a GifLoadImageView in source and stores it in the image holder's
 * mImage; unbind nulls mImage and then the target.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.GifLoadImageView;

public class RepoDetailsHolder$RepoDetailsImageHolder_ViewBinding<T extends RepoDetailsHolder.RepoDetailsImageHolder> implements Unbinder {
  protected T target;

  public RepoDetailsHolder$RepoDetailsImageHolder_ViewBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", GifLoadImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;

    this.target = null;
  }
}
