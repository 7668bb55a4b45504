/*
 * Butter Knife entry point for VideoDetailsRecoHolder: bind returns a new
 * VideoDetailsRecoHolder_ViewBinding, which resolves the two column groups when it is constructed.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoDetailsRecoHolder_ViewBinder implements ViewBinder<VideoDetailsRecoHolder> {
  @Override
  public Unbinder bind(Finder finder, VideoDetailsRecoHolder target,
                                    Object source) {
    return new VideoDetailsRecoHolder_ViewBinding<>(target, finder, source);
  }
}
