/*
 * Butter Knife entry point for VideoDetailsRecoHolder.ViewContainer: bind creates the matching
 * ViewBinding, which fills the container's cover, title and image-container fields from the column
 * view passed as source.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsRecoHolder$ViewContainer_ViewBinder implements ViewBinder<VideoDetailsRecoHolder.ViewContainer> {
  @Override
  public Unbinder bind(Finder finder, VideoDetailsRecoHolder.ViewContainer target,
                                    Object source) {
    return new VideoDetailsRecoHolder$ViewContainer_ViewBinding<>(target, finder, source);
  }
}
