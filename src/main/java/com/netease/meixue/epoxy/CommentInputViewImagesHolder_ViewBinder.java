/*
 * Creates the binding object that fills a CommentInputViewImagesHolder's RecyclerView field, and
 * returns it as the Unbinder that clears it.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentInputViewImagesHolder_ViewBinder implements ViewBinder<CommentInputViewImagesHolder> {
  @Override
  public Unbinder bind(Finder finder, CommentInputViewImagesHolder target, Object source) {
    return new CommentInputViewImagesHolder_ViewBinding<>(target, finder, source);
  }
}
