/*
 * Finds the rv_images RecyclerView in the source and assigns it to the holder. unbind nulls the
 * field and releases the holder.
 */
package com.netease.meixue.epoxy;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CommentInputViewImagesHolder_ViewBinding<T extends CommentInputViewImagesHolder> implements Unbinder {
  protected T target;

  public CommentInputViewImagesHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This throws if the id is missing or the view is not a RecyclerView.
    target.rvImages = finder.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvImages = null;

    this.target = null;
  }
}
