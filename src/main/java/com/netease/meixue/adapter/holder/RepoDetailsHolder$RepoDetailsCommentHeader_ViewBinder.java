/*
 * Lets ButterKnife bind a comment header holder by constructing its _ViewBinding, which performs
 * the view lookup right away and serves as the returned Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class RepoDetailsHolder$RepoDetailsCommentHeader_ViewBinder implements butterknife.internal.ViewBinder<RepoDetailsHolder.RepoDetailsCommentHeader> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoDetailsHolder.RepoDetailsCommentHeader target, Object source) {
    return new RepoDetailsHolder$RepoDetailsCommentHeader_ViewBinding<>(target, finder, source);
  }
}
