/*
 * Lets ButterKnife bind a comment footer holder: bind builds the matching _ViewBinding, which
 * looks up the views at once, and returns it as the Unbinder.
 */
package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

public final class RepoDetailsHolder$RepoDetailsCommentFooter_ViewBinder implements butterknife.internal.ViewBinder<RepoDetailsHolder.RepoDetailsCommentFooter> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, RepoDetailsHolder.RepoDetailsCommentFooter target, Object source) {
    return new RepoDetailsHolder$RepoDetailsCommentFooter_ViewBinding<>(target, finder, source);
  }
}
