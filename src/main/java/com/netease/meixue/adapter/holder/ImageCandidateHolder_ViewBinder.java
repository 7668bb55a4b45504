/*
 * Creates the ImageCandidateHolder_ViewBinding that looks up the holder's image and remove-icon
 * views and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageCandidateHolder_ViewBinder implements ViewBinder<ImageCandidateHolder> {
  @Override
  public Unbinder bind(Finder finder, ImageCandidateHolder target, Object source) {
    return new ImageCandidateHolder_ViewBinding<>(target, finder, source);
  }
}
